/*
 * Stores and shows the balance from a like reply: a non-empty point is saved and displayed
 * formatted, and any error shows a fixed like-error toast.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.LikeActivity;
import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.SubViewResponse;

import java.math.BigInteger;

/** The reply to LikeActivity.openLikeRequest: stores the returned balance and shows it. */
public class LikeVideoCallback implements Callback {
    public final LikeActivity activity;
    public LikeVideoCallback(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        SubViewResponse reply = (SubViewResponse) response;
        // A null reply or an empty point changes nothing.
        if (reply != null && !TextUtils.isEmpty(reply.point)) {
            PrefsStore.put("pref_user_point", reply.point);
            // BigInteger reads a decimal of any length, so large balances don't overflow.
            LikeActivity.getCoinView(activity).setText(ConnectionUtils.formatNumber(new BigInteger(reply.point)));
        }
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        // The backend's message and code are ignored here.
        Toast.makeText(LikeActivity.getActivityContext(activity), activity.getString(R.string.string_like_error),
                Toast.LENGTH_LONG).show();
    }
}
