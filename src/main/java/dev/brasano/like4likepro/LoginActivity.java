/*
 * Drives the sign-in screen: on create it either logs in at once with the last signed-in Google
 * account or waits two seconds and hands off to a delayed runnable, and a tap on the sign-in
 * button checks Play services and the network before launching the sign-in intent. Sign-in results
 * come back through onActivityResult, which saves the account name, avatar and given name in
 * PrefsStore and starts a LoginTask. requestLogin sends those details to the server with a
 * LoginCallback, and storeLoginResponse writes the server's reply into PrefsStore, filling
 * defaults for empty settings. Static forwarders expose the views and methods to classes that take
 * the activity as an argument.
 */
package dev.brasano.like4likepro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.transition.TransitionManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import dev.brasano.like4likepro.net.response.LoginResponse;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ConnectionUtils;
import unnamed.DelayedLoginRunnable;
import unnamed.ErrorUtils;
import unnamed.GoogleSignInUtils;
import unnamed.LoginCallback;
import unnamed.LoginTask;
import unnamed.PlayServices;
import unnamed.PrefsStore;
import unnamed.RewardDialogClickListener;
import unnamed.SignInHelper;
import unnamed.SignInResult;
import unnamed.SilentSignInFailureListener;
import unnamed.SilentSignInSuccessListener;
import unnamed.ServiceLocator;
import unnamed.SwitchMaps;
import unnamed.Task;
import unnamed.UserInfo;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout mainLayout;
    public LinearLayout textContainer;
    /**
     * Set to this activity in onCreate and used for toasts and the reward dialog, so it is null
     * until onCreate runs.
     */
    public Context mContext;
    /**
     * Built in onCreate and read by onClick for its context, options and implementation type;
     * startSignIn builds its own local helper and leaves this field unchanged.
     */
    public SignInHelper signInHelper;
    public SignInButton signInButton;

    /**
     * Shows the sign-in controls with an error message and starts a silent sign-in attempt whose
     * outcome goes to the success and failure listeners bound to this activity.
     */
    public final void startSignIn(String errorMessage) {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        builder.requestProfile();

        GoogleSignInOptions signInOptions = builder.build();

        // A fresh helper local to this call, separate from the field used by onClick.
        SignInHelper signInHelper = ServiceLocator.createSignInHelper(this, signInOptions);

        Task<Void> task = signInHelper.silentSignIn();
        task.addOnSuccessListener(this, new SilentSignInSuccessListener(this));
        task.addOnFailureListener(this, new SilentSignInFailureListener(this));

        // Animates the visibility changes below within the main layout; passing null uses the
        // default transition.
        TransitionManager.beginDelayedTransition(mainLayout, /* transition= */ null);
        textContainer.setVisibility(View.VISIBLE);
        signInButton.setVisibility(View.VISIBLE);
        hideLoading();
        showErrorMessage(errorMessage);
    }

    /**
     * Shows a congratulation dialog with the given coin amount; the inflated view is set as the
     * custom title, and no message or buttons are added through the builder.
     */
    public final void showRewardDialog(String coin) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rewared, null);

        Button btn_ok = dialogView.findViewById(R.id.agree);
        TextView title = dialogView.findViewById(R.id.title);
        title.setText(R.string.congratulations);
        TextView content = dialogView.findViewById(R.id.content);
        content.setText(getString(R.string.invite_reward_content_dialog));
        TextView coin_text = dialogView.findViewById(R.id.coin);
        // The coin string is shown unchanged; the %s format only turns a null into the text null.
        coin_text.setText(String.format("%s", coin));

        dialogBuilder.setCustomTitle(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        // Back presses and outside touches cannot dismiss the dialog, so the agree button's
        // listener is the remaining way to act on it.
        alertDialog.setCancelable(false);

        btn_ok.setOnClickListener(new RewardDialogClickListener(this));

        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:
                // check play service
                boolean hasPlayService = PlayServices.apiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
                if (!hasPlayService) {
                    int errorCode = PlayServices.apiAvailability.isGooglePlayServicesAvailable(this);
                    // Only errors the user can resolve get a dialog; for any other error the tap
                    // is ignored without feedback.
                    if (ErrorUtils.isUserRecoverableError(errorCode)) {
                        showPlayServicesError(errorCode);
                    }
                    return;
                }
                // check network
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // No active network, or one that is not yet connected, counts as offline.
                boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                if (!connected) {
                    Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    return;
                }

                // start sign in flow; the intent depends on the helper's sign-in implementation
                Context helperContext = signInHelper.mContext;
                Intent intent;
                // The implementation type is read at index type minus one, so a type of 1 reads
                // the first entry; a mapped value of 1 adds the app-auth action, 2 uses the plain
                // intent, and any other value adds the no-implementation action.
                switch (SwitchMaps.signInImplementation[signInHelper.getImplementationType() - 1]) {
                    case 1: {
                        GoogleSignInUtils.logger.debug("getFallbackSignInIntent()");
                        intent = GoogleSignInUtils.getSignInIntent(helperContext, signInHelper.signInOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 2:
                        intent = GoogleSignInUtils.getSignInIntent(helperContext, signInHelper.signInOptions);
                        break;
                    default: {
                        GoogleSignInUtils.logger.debug("getNoImplementationSignInIntent()");
                        intent = GoogleSignInUtils.getSignInIntent(helperContext, signInHelper.signInOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                // Request code 1004 routes the result to the matching branch of onActivityResult.
                startActivityForResult(intent, 1004);

                break;
        }
    }

    /**
     * Sets up the views and the sign-in helper, then chooses between an immediate login and a
     * delayed start.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        mContext = this;

        textContainer = findViewById(R.id.lnrTextContainer);
        mainLayout = findViewById(R.id.activity_main);

        signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(this);

        // init helper
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        builder.requestProfile();
        GoogleSignInOptions signInOptions = builder.build();
        signInHelper = ServiceLocator.createSignInHelper(this, signInOptions);

        GoogleSignInAccount lastSignedInAccount = ServiceLocator.getLastSignedInAccount(this);
        // A returning user goes straight to requestLogin; the fixed default avatar URL is used
        // when the account has no photo.
        if (lastSignedInAccount != null) {
            SubExApplication.setAccount(lastSignedInAccount.getAccount());
            String userName = lastSignedInAccount.email;
            Uri photoUri = lastSignedInAccount.photoUrl;
            String avatar = photoUri == null ? "https://photos.example/default-avatar/" +
                    "photo.jpg?sz=50" : photoUri.toString();
            String givenName = lastSignedInAccount.givenName;

            requestLogin(userName, avatar, givenName);
        } else {
            // With no remembered account, DelayedLoginRunnable runs on the main thread after 2000
            // ms.
            new Handler().postDelayed(new DelayedLoginRunnable(this), 2000);
        }
    }

    /**
     * Re-records the installed version code as text on every resume, so versionCode 42 is stored
     * as "42"; a failed lookup is only printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            PrefsStore.put("pref_versioncode", "" + pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showPlayServicesError(int code) {
        // Request code 1002 brings the dialog's outcome back to onActivityResult, which shows a
        // toast when it is not RESULT_OK.
        PlayServices.apiAvailability.getErrorDialog(this, code, 1002, null).show();
    }

    public static void startSignInFor(LoginActivity loginActivity, String errorMessage) {
        loginActivity.startSignIn(errorMessage);
    }

    /**
     * Shows a non-cancelable loading indicator and sends the login request; only the secure-email
     * failure path hides the indicator in this method.
     */
    public final void requestLogin(String username, String avatar, String givenName) {
        showLoading(getString(R.string.loading), /* cancelable= */ false);

        // The user id is the current time in milliseconds as decimal text, so two calls within the
        // same millisecond get the same id.
        String user_id = System.currentTimeMillis() + "";
        String user_secure_email = ConnectionUtils.createSecureEmail(user_id);
        // An empty secure email stops the login before any request is sent.
        if (user_secure_email.isEmpty()) {
            showMessage(R.string.create_secure_email_err);
            hideLoading();
            return;
        }

        ApiClient.login(username, user_id, user_secure_email, avatar, givenName, new LoginCallback(this));
    }

    public static void requestLoginFor(LoginActivity loginActivity, String username, String avatar, String givenName) {
        loginActivity.requestLogin(username, avatar, givenName);
    }

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        super.onActivityResult(request, result, intent);

        switch (request) {
            case 1002:
                if (result != RESULT_OK) {
                    Toast.makeText(mContext, getString(R.string.playservice_not_vailable), Toast.LENGTH_LONG).show();
                }
                break;

            // Reuses the account details saved by the 1004 branch; any other result restarts
            // sign-in showing the auth failure text.
            case 1001:
                switch (result) {
                    case RESULT_OK:
                        requestLoginFor(this, PrefsStore.getString("accountName"), PrefsStore.getString("pref_account_thumb_url"), PrefsStore.getString("pref_account_displayed_name"));
                        break;
                    default:
                        startSignIn(getString(R.string.auth_fail));
                        break;
                }
                break;

            case 1004:
                Task<GoogleSignInAccount> task;
                // A task is built in every branch so that the single getResult call below handles
                // success and all failures alike.
                SignInResult signInResult = GoogleSignInUtils.getSignInResultFromIntent(intent);
                // The signed in account is stored in the result.
                if (signInResult == null) {
                    // The intent was not from Google Sign In
                    task = ServiceLocator.failed(ServiceLocator.exceptionFor(Status.RESULT_INTERNAL_ERROR));

                } else if (signInResult.getStatus().isSuccess()) {
                    GoogleSignInAccount signedInAccount = signInResult.account;
                    if (signedInAccount != null) {
                        task = ServiceLocator.completed(signedInAccount);
                    } else {
                        // There is no signed in account.
                        task = ServiceLocator.failed(ServiceLocator.exceptionFor(signInResult.getStatus()));
                    }

                } else {
                    task = ServiceLocator.failed(ServiceLocator.exceptionFor(signInResult.getStatus()));
                }

                try {
                    // getResult throws ApiException for the failed tasks, which jumps to the catch
                    // and skips all saving.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    String accountName = account.email;
                    // These three keys are the ones read back in the 1001 branch.
                    PrefsStore.put("accountName", accountName);

                    SubExApplication.setAccount(account.getAccount());

                    Uri uri = account.photoUrl;
                    String avatar = uri == null ? "https://photos.example/default-avatar/photo.jpg?sz=50" : uri.toString();
                    PrefsStore.put("pref_account_thumb_url", avatar);
                    String givenName = account.givenName;
                    PrefsStore.put("pref_account_displayed_name", givenName);

                    // When offline at this point, the details stay saved but no login is sent.
                    if (!ConnectionUtils.isConnected(this)) {
                        Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    } else {
                        new LoginTask(this).execute();
                    }

                } catch (ApiException e) {
                    showMessage(R.string.auth_fail);
                }

                break;
        }
    }

    /**
     * Copies the login reply into PrefsStore; user fields are stored as given, while each config
     * value that is null or empty falls back to a fixed default.
     */
    public final void storeLoginResponse(LoginResponse response) {
        UserInfo userInfo = response.userInfor;

        PrefsStore.put("pref_timer", response.timer);
        PrefsStore.put("pref_app_token", response.accessToken);
        PrefsStore.put("pref_user_id", userInfo.userId);
        PrefsStore.put("pref_user_email", userInfo.email);
        PrefsStore.put("pref_user_point", userInfo.point);
        PrefsStore.put("pref_user_joint_at", userInfo.joinedAt);
        PrefsStore.put("pref_channel_name", userInfo.userName);
        PrefsStore.put("pref_thumb_url", userInfo.thumbUrl);
        PrefsStore.put("pref_channel_id", userInfo.views);

        String searchMode = response.searchMode;
        // TextUtils.isEmpty treats null and "" alike, so a missing searchMode stores "1" while a
        // value of "2" is kept.
        PrefsStore.put("pref_search_mode", TextUtils.isEmpty(searchMode) ? "1" : searchMode);

        String campaignMin = response.campaignMin;
        PrefsStore.put("pref_config_campaign_min", TextUtils.isEmpty(campaignMin) ? "1" : campaignMin);

        String campaignMax = response.campaignMax;
        // An empty campaignMax stores "1000", which with campaignMin's default gives a range of 1
        // to 1000.
        PrefsStore.put("pref_config_campaign_max", TextUtils.isEmpty(campaignMax) ? "1000" : campaignMax);

        String coinCreateCampaign = response.coinCreateCampaign;
        PrefsStore.put("pref_config_coin_create_campaign", TextUtils.isEmpty(coinCreateCampaign) ? "10" : coinCreateCampaign);

        String coinReceiveCampaign = response.coinReceiveCampaign;
        PrefsStore.put("pref_config_coin_receive_campaign", TextUtils.isEmpty(coinReceiveCampaign) ? "10" : coinReceiveCampaign);

        String timeWatchVideo = response.timeWatchVideo;
        PrefsStore.put("pref_config_time_watch_video", TextUtils.isEmpty(timeWatchVideo) ? "30" : timeWatchVideo);

        String coinReceiveWatchAds = response.watchVideoAdsCoin;
        PrefsStore.put("pref_config_coin_receive_watch_ads", TextUtils.isEmpty(coinReceiveWatchAds) ? "5" : coinReceiveWatchAds);

        String quickMode = response.quickMode;
        PrefsStore.put("pref_config_quickmode", TextUtils.isEmpty(quickMode) ? "1" : quickMode);

        String inviteOn = response.isReferApp;
        PrefsStore.put("pref_config_referapp", TextUtils.isEmpty(inviteOn) ? "0" : inviteOn);
    }

    /**
     * Static accessors and forwarders that take the activity explicitly and reach its views and
     * methods.
     */
    public static LinearLayout getTextContainer(LoginActivity loginActivity) {
        return loginActivity.textContainer;
    }

    public static RelativeLayout getMainLayout(LoginActivity loginActivity) {
        return loginActivity.mainLayout;
    }

    public static SignInButton getSignInButton(LoginActivity loginActivity) {
        return loginActivity.signInButton;
    }

    public static void storeLoginResponseFor(LoginActivity loginActivity, LoginResponse response) {
        loginActivity.storeLoginResponse(response);
    }

    public static void showRewardDialogFor(LoginActivity loginActivity, String coin) {
        loginActivity.showRewardDialog(coin);
    }
}
