/*
 * Handles the backend reply to a quick-mode like in a fixed order. Loading is hidden first.
 * Processing then stops unless the reply succeeded and the screen is still alive. After that come
 * the dialog, the parent's handling of the reply, the liked-campaign bookkeeping, and the request
 * for the next campaign.
 */
package unnamed;


import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.LikeActivity;
import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.SubViewResponse;

/**
 * The reply to a quick-mode like: shows the reward, stores the new balance, marks the campaign as
 * the last one liked and moves on to the next campaign.
 */
public class QuickLikeCallback extends LikeVideoCallback {
    public QuickLikeCallback(LikeActivity activity) {
        super(activity);
    }

    @Override
    public void onResponse(BaseResponse response) {
        SubViewResponse reply = (SubViewResponse) response;
        activity.hideLoading();
        // A null reply, a success value other than the exact string "true", or a finishing
        // activity ends here. No dialog is ever shown on a screen that is closing.
        if (reply == null || !"true".equals(reply.success) || activity.isFinishing()) {
            return;
        }
        ConnectionUtils.showDialog(LikeActivity.getActivityContext(activity),
                activity.getString(R.string.string_title_like_success),
                activity.getString(R.string.string_content_sub_channel_success),
                PrefsStore.getString("pref_config_coin_receive_campaign"), true);
        super.onResponse(reply);
        // The current campaign id is stored as the last liked one before the next campaign is
        // requested below.
        LikeActivity.setLastCampaignId(activity, LikeActivity.getCampaignId(activity));
        CountdownTimerTask.startAfterLike(activity);
        // The loading flag is raised before the request. ReportClickListener checks this same
        // flag, so it will not start a second load while this one runs.
        LikeActivity.setCampaignLoading(activity, true);
        LikeActivity.loadNextCampaign(activity, LikeActivity.getCampaignKey(activity));
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        // Loading is hidden before the parent's own error handling runs.
        activity.hideLoading();
        super.onError(errorMessage, responseCode);
    }
}
