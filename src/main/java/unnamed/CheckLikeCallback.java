package unnamed;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.LikeActivity;

import java.util.Map;

/**
 * The check run when the user comes back from the video: a like found is sent to the backend for
 * its reward (SubViewCallback takes the reply), no like found shows the like-failed dialog.
 */
public class CheckLikeCallback implements ResultCallback<Boolean> {
    public final LikeActivity activity;
    public CheckLikeCallback(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading(activity.getString(R.string.loading), false);
    }

    @Override
    public void onResult(Boolean result, TaskInfo taskInfo) {
        if (result != null && result) {
            // The loading dialog stays up until SubViewCallback has the reply.
            String campaignId = LikeActivity.getCampaignId(activity);
            Map<String, String> params = ApiClient.newParams();
            params.put("campaignId", campaignId);
            params.put("videoId", activity.videoId);
            RequestHelper.enqueue(new SubViewCallback(this), ApiClient.api.subOrView(params));
            LikeActivity.setLastCampaignId(activity, campaignId);
            CountdownTimerTask.startAfterLike(activity);
        } else {
            activity.hideLoading();
            LikeActivity.callShowLikeFailedDialog(activity);
        }
    }

    /** Handled as the screen's first lookup handles it: quota errors show the limit alert. */
    @Override
    public void onError(Exception e) {
        activity.subscribeCallback.onError(e);
    }
}
