package unnamed;

import android.view.View;

import dev.brasano.like4likepro.basemodel.CampaignInfo;
import dev.brasano.like4likepro.earncoin.MainActivity;
import dev.brasano.like4likepro.earncoin.view.ListCampaignAdapter;

/**
 * A tap on a campaign row of the main screen opens the like screen for that campaign.
 */
public class CampaignRowClickListener implements View.OnClickListener {
    public final ListCampaignAdapter.ViewHolder holder;
    public final CampaignInfo campaignInfo;

    public CampaignRowClickListener(ListCampaignAdapter.ViewHolder holder, CampaignInfo campaignInfo) {
        this.holder = holder;
        this.campaignInfo = campaignInfo;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openLikeScreen((MainActivity) holder.itemView.getContext(), campaignInfo);
    }
}
