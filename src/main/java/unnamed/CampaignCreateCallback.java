package unnamed;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignResult;
import dev.brasano.like4likepro.myaccount.newcampaign.CreateCampaignActivity;
import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.CreateCampaignResponse;

/**
 * The backend's answer to creating a campaign. On success the new point balance is stored and the
 * screen closes; a video that already has a running campaign gets the duplicate notice.
 */
public class CampaignCreateCallback implements Callback {
    /**
     * The backend's error code for a video that already has a running campaign.
     */
    public static final int ERROR_DUPLICATE_CAMPAIGN = 3;

    public final CreateCampaignActivity activity;
    public final CampaignResult campaign;

    public CampaignCreateCallback(CreateCampaignActivity activity, CampaignResult campaign) {
        this.activity = activity;
        this.campaign = campaign;
    }

    @Override
    public void onResponse(BaseResponse response) {
        activity.hideLoading();
        CreateCampaignResponse reply = (CreateCampaignResponse) response;
        if (reply.point != null) {
            PrefsStore.put("pref_user_point", reply.point);
        }
        CreateCampaignActivity.showMessage(activity, activity.getString(R.string.create_campaign_success));
        activity.finish();
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        activity.hideLoading();
        if (responseCode == ERROR_DUPLICATE_CAMPAIGN) {
            // A dialog cannot be shown on a screen that is closing.
            if (!activity.isFinishing()) {
                CreateCampaignActivity.showDuplicateDialog(activity, campaign);
            }
        } else {
            CreateCampaignActivity.showMessage(activity, errorMessage);
        }
    }
}
