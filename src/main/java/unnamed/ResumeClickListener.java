package unnamed;

import android.content.Intent;
import android.view.View;

import dev.brasano.like4likepro.earncoin.LikeActivity;
import dev.brasano.like4likepro.service.ResumeAppService;

/**
 * A tap on the floating Like widget: brings the like screen back with the campaign the service was
 * started for, marked as liked so the screen checks the like, and ends the overlay.
 */
public class ResumeClickListener implements View.OnClickListener {
    public final ResumeAppService service;
    public ResumeClickListener(ResumeAppService service) {
        this.service = service;
    }
    @Override
    public void onClick(View v) {
        // A second tap before the service stops opens nothing more.
        if (ResumeAppService.isShowing(service)) {
            return;
        }
        ResumeAppService.setShowing(service, true);
        Intent intent = new Intent(service, LikeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("campaignInfo", ResumeAppService.getCampaignInfo(service));
        intent.putExtra("orderBy", ResumeAppService.getOrderBy(service));
        intent.putExtra("category_value", ResumeAppService.getCategoryValue(service));
        intent.putExtra("country_value", ResumeAppService.getCountryValue(service));
        intent.putExtra("isLiked", true);
        service.startActivity(intent);
        service.dismissService();
    }
}
