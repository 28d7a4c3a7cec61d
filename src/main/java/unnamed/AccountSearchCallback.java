/*
 * Drives a LikeActivity's loading indicator and next step around a background task: onStart shows
 * the indicator, onResult either moves on to the next campaign or hides it, and onError hides it
 * and picks a reaction by exception type.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.LikeActivity;

public class AccountSearchCallback implements ResultCallback {

    public final LikeActivity activity;
    public AccountSearchCallback(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, TaskInfo response) {
        // A true result loads the next campaign using the key read from the activity; false only
        // ends the loading state.
        if((Boolean) result) {
            LikeActivity.loadNextCampaign(activity, LikeActivity.getCampaignKey(activity));
        } else {
            activity.hideLoading();
        }
    }

    @Override
    public void onStart() {
        activity.showLoading(activity.getString(R.string.loading), false);
    }

    @Override
    public void onError(Exception e) {
        activity.hideLoading();
        // A JSON error with HTTP 403 shows the quota alert; any other code only hides the loading.
        if (e instanceof GoogleJsonResponseException) {
            int code = ((GoogleJsonResponseException) e).getDetails().getCode();
            if (code == 403) {
                ConnectionUtils.showAlert(activity, activity.getString(R.string.quote_limit_search_content));
            }
        } else {
            String message = e.getMessage();
            // A plain exception whose message is exactly this text gets the same alert; calling
            // equals on the literal also copes with a null message.
            if ("Daily Limit Exceeded".equals(message)) {
                ConnectionUtils.showAlert(activity, activity.getString(R.string.quote_limit_search_content));
            } else if (e instanceof UserRecoverableAuthException) {
                UserRecoverableAuthException recoverableException = (UserRecoverableAuthException) e;
                Intent intent = recoverableException.getIntent();
                // The user resolves the auth problem there, and the result comes back to the
                // activity under request code 10001.
                activity.startActivityForResult(intent, 10001);
            } else {
                LikeActivity.deliverMessage(activity, e.getMessage());
            }
        }
    }
}
