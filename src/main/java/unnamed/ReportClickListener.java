package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.LikeActivity;
import dev.brasano.like4likepro.net.response.BaseResponse;

import java.util.Map;

/**
 * The like-failed dialog's report button: reports the campaign on screen (a broken video, or one
 * the like cannot be found on) and, once the backend has it, moves on to the next campaign.
 */
public class ReportClickListener implements View.OnClickListener, Callback {
    public final LikeActivity activity;
    public final Dialog dialog;
    public ReportClickListener(LikeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showLoading(activity.getString(R.string.loading), false);
        Map<String, String> params = ApiClient.newParams();
        params.put("campaignId", LikeActivity.getCampaignId(activity));
        RequestHelper.enqueue(this, ApiClient.api.reportCampaign(params));
    }

    @Override
    public void onResponse(BaseResponse response) {
        activity.hideLoading();
        LikeActivity.deliverMessage(activity, activity.getString(R.string.report_sent));
        if (!LikeActivity.isCampaignLoading(activity)) {
            LikeActivity.setCampaignLoading(activity, true);
            LikeActivity.loadNextCampaign(activity, LikeActivity.getCampaignKey(activity));
        }
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        activity.hideLoading();
        LikeActivity.deliverMessage(activity, errorMessage);
    }
}
