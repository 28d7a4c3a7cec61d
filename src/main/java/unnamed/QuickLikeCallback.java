package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.LikeActivity;
import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.SubViewResponse;

import java.math.BigInteger;

/**
 * The reply to a quick-mode like: shows the reward, stores the new balance, marks the campaign as
 * the last one liked and moves on to the next campaign.
 */
public class QuickLikeCallback implements Callback {
    public final LikeActivity activity;
    public QuickLikeCallback(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        SubViewResponse reply = (SubViewResponse) response;
        activity.hideLoading();
        if (reply == null || !"true".equals(reply.success) || activity.isFinishing()) {
            return;
        }
        ConnectionUtils.showDialog(LikeActivity.getActivityContext(activity),
                activity.getString(R.string.string_title_like_success),
                activity.getString(R.string.string_content_sub_channel_success),
                PrefsStore.getString("pref_config_coin_receive_campaign"), true);
        if (!TextUtils.isEmpty(reply.point)) {
            PrefsStore.putLong("pref_user_point", reply.point);
            LikeActivity.getCoinView(activity).setText(ConnectionUtils.formatNumber(new BigInteger(reply.point)));
        }
        LikeActivity.setLastCampaignId(activity, LikeActivity.getCampaignId(activity));
        CountdownTimerTask.startAfterLike(activity);
        LikeActivity.setCampaignLoading(activity, true);
        LikeActivity.loadNextCampaign(activity, LikeActivity.getCampaignKey(activity));
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        activity.hideLoading();
        Toast.makeText(LikeActivity.getActivityContext(activity), activity.getString(R.string.string_like_error),
                Toast.LENGTH_LONG).show();
    }
}
