package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.auth.UserRecoverableAuthException;

import dev.brasano.like4likepro.LoginActivity;
import dev.brasano.like4likepro.SubExApplication;

/**
 * Runs after a Google sign-in: fetches the signed-in account's token off the main thread, then
 * logs into the backend with the account values LoginActivity stored. A token the user must
 * approve goes through the recovery intent (request 1001); any other failure restarts sign-in.
 */
public class LoginTask extends AsyncTask<Void, Void, String> {
    public final LoginActivity activity;
    public Exception error;

    public LoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            YouTubeHelper helper = SubExApplication.youTubeHelper;
            if (helper == null) {
                throw new IllegalStateException("No Google account selected");
            }
            return helper.getToken();
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String token) {
        if (error instanceof UserRecoverableAuthException) {
            activity.startActivityForResult(((UserRecoverableAuthException) error).getIntent(), 1001);
        } else if (error != null || token == null) {
            LoginActivity.startSignInFor(activity, error != null ? error.getMessage() : "No token");
        } else {
            LoginActivity.requestLoginFor(activity, PrefsStore.getString("accountName"),
                    PrefsStore.getString("pref_account_thumb_url"), PrefsStore.getString("pref_account_displayed_name"));
        }
    }
}
