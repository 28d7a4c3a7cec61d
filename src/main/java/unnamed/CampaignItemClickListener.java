/*
 * Holds the NewCampaignActivity it was built with and, on each item tap, passes that activity and
 * the tapped CampaignResult to its static openCreateCampaign.
 */
package unnamed;

import dev.brasano.like4likepro.basemodel.CampaignResult;
import dev.brasano.like4likepro.myaccount.newcampaign.NewCampaignActivity;

/**
 * Opens the create screen for the tapped search result.
 */
public class CampaignItemClickListener implements ItemClickListener {
    public final NewCampaignActivity activity;

    public CampaignItemClickListener(NewCampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CampaignResult item) {
        NewCampaignActivity.openCreateCampaign(activity, item);
    }
}
