package unnamed;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignResult;
import dev.brasano.like4likepro.earncoin.LikeActivity;
import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.CampaignResponse;
import dev.brasano.like4likepro.net.response.ListCampaignResponse;

/**
 * The reply to LikeActivity.loadNextCampaign: the first campaign of the page replaces the one on
 * screen and its id becomes the key the next request starts after.
 */
public class NextCampaignCallback implements Callback {
    public final LikeActivity activity;
    public NextCampaignCallback(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        ListCampaignResponse list = (ListCampaignResponse) response;
        activity.hideLoading();
        LikeActivity.setCampaignLoading(activity, false);
        if (list == null || list.campaigns == null || list.campaigns.isEmpty()) {
            LikeActivity.callShowStatus(activity, R.string.no_more_campaign);
            return;
        }
        CampaignResponse first = list.campaigns.get(0);
        CampaignResult campaign = CampaignResult.from(first, LikeActivity.getActivityContext(activity));
        LikeActivity.setCampaignKey(activity, first.campaignId);
        LikeActivity.callSetCampaign(activity, campaign);
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        activity.hideLoading();
        LikeActivity.setCampaignLoading(activity, false);
        LikeActivity.deliverMessage(activity, errorMessage);
    }
}
