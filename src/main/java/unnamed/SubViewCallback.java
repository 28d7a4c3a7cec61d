/*
 * Handles the result of a subscribe request for the LikeActivity held by a CheckLikeCallback. Both
 * paths hide loading first. On a successful response, and only while the activity is not
 * finishing, it shows a success dialog with the configured campaign coin amount, stores and
 * displays the new point total, and starts the overlay service. An error shows a long toast
 * instead.
 */
package unnamed;

import android.widget.Toast;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.LikeActivity;
import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.SubViewResponse;

import java.math.BigInteger;

public class SubViewCallback implements Callback {
    public final CheckLikeCallback checkLikeCallback;
    public SubViewCallback(CheckLikeCallback checkLikeCallback) {
        this.checkLikeCallback = checkLikeCallback;
    }
    @Override
    public void onResponse(BaseResponse response) {
        SubViewResponse subViewResponse = (SubViewResponse) response;
        checkLikeCallback.activity.hideLoading();
        // A null response, or a success value other than the exact string "true", changes nothing
        // beyond hiding the loading indicator.
        if(subViewResponse != null ){
            // isFinishing keeps the dialog and service from being started on an activity that is
            // closing. success must be non-null here.
            if(subViewResponse.success.equals("true") && !checkLikeCallback.activity.isFinishing()) {
                String point_receive = PrefsStore.getString("pref_config_coin_receive_campaign");
                ConnectionUtils.showDialog(LikeActivity.getActivityContext(checkLikeCallback.activity), checkLikeCallback.activity.getString(R.string.string_title_like_success),
                        checkLikeCallback.activity.getString(R.string.string_content_sub_channel_success), point_receive, true);
                PrefsStore.put("pref_user_point", subViewResponse.point);
                // point must parse as a long; for example "1500" becomes BigInteger 1500 before
                // formatting, while non-numeric text throws NumberFormatException.
                LikeActivity.getCoinView(checkLikeCallback.activity).setText(ConnectionUtils.formatNumber(BigInteger.valueOf(Long.valueOf(subViewResponse.point))));
                checkLikeCallback.activity.startOverlayService(LikeActivity.getActivityContext(checkLikeCallback.activity), true);
            }
        }
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        checkLikeCallback.activity.hideLoading();
        Toast.makeText(LikeActivity.getActivityContext(checkLikeCallback.activity), checkLikeCallback.activity.getString(R.string.string_like_error), Toast.LENGTH_LONG).show();
    }
}
