/*
 * Handles the login request's result for a LoginActivity. On a response it stores the response and
 * hides loading. When at least one API key came back, it saves the first key as the session key
 * and all keys as JSON in default shared preferences, then shows a reward dialog or moves to
 * MainActivity. With no keys it shows a message, clears PrefsStore and reveals the sign-in
 * controls again; on error it restarts sign-in with the error message.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.transition.TransitionManager;
import android.view.View;

import com.google.gson.Gson;

import dev.brasano.like4likepro.LoginActivity;
import dev.brasano.like4likepro.SubExApplication;
import dev.brasano.like4likepro.earncoin.MainActivity;
import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.LoginResponse;

public class LoginCallback implements Callback {
    public final LoginActivity activity;
    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(BaseResponse response) {
        // The cast assumes this callback only ever receives a LoginResponse; any other type throws
        // ClassCastException.
        final LoginResponse loginResponse = (LoginResponse) response;
        LoginActivity.storeLoginResponseFor(activity, loginResponse);
        activity.hideLoading();
        // A null key list and an empty one both take the failure branch below.
        if(loginResponse.apiKey != null && loginResponse.apiKey.size() > 0) {
            Session.apiKey = loginResponse.apiKey.get(0);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SubExApplication.appContext).edit();
            editor.putString("pref_api_keys", new Gson().toJson(loginResponse.apiKey));
            editor.apply();
            // Lic must equal the exact string "1" to get the reward dialog; null or any other
            // value goes to MainActivity. userInfor itself is dereferenced without a null check.
            if(loginResponse.userInfor.Lic != null && loginResponse.userInfor.Lic.equals("1")){
                LoginActivity.showRewardDialogFor(activity, loginResponse.userInfor.point);
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // finish() removes the login screen so it is not left beneath MainActivity.
                activity.finish();
            }
        } else {
            activity.showMessage("Cannot get application keys from server, please try again later.");
            PrefsStore.clear();
            // A null transition makes TransitionManager use its default, animating the two
            // visibility changes that follow.
            TransitionManager.beginDelayedTransition(LoginActivity.getMainLayout(activity), null);
            LoginActivity.getTextContainer(activity).setVisibility(View.VISIBLE);
            LoginActivity.getSignInButton(activity).setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        LoginActivity.startSignInFor(activity, errorMessage);
    }
}
