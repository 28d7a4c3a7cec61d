package unnamed;

import android.view.View;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.LikeActivity;

/**
 * The like screen's buttons: skip and other video load the next campaign (once at a time), like
 * and the tutorial button show the notice that explains how to like.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final LikeActivity activity;
    public ButtonClickListener(LikeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.skip || id == R.id.other_video) {
            // A request already on its way is not sent twice; NextCampaignCallback clears the flag.
            if (!LikeActivity.isCampaignLoading(activity)) {
                LikeActivity.setCampaignLoading(activity, true);
                LikeActivity.loadNextCampaign(activity, LikeActivity.getCampaignKey(activity));
            }
        } else if (id == R.id.like || id == R.id.btn_tutorial) {
            LikeActivity.callShowLikeNoticeDialog(activity);
        }
    }
}
