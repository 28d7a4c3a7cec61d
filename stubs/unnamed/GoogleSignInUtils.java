// Stand-in for Google Play services' sign-in internals (the sign-in intent, reading the result a
// sign-in returns, and the store of the last signed-in account).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

/**
 * The sign-in intent is a plain intent with action {@link #ACTION_SIGN_IN} that carries the
 * requested options as boolean extras "requestId", "requestEmail" and "requestProfile".
 * <p>
 * Whatever answers it (a test, or the launcher) hands back to onActivityResult(1004, RESULT_OK,
 * data) an intent with these extras:
 * <ul>
 * <li>{@link #EXTRA_ACCOUNT} ("googleSignInAccount"): the signed-in {@link GoogleSignInAccount}
 * (Parcelable);</li>
 * <li>{@link #EXTRA_STATUS_CODE} ("googleSignInStatusCode"): optional int status; 0 (the default
 * when an account is given) is success, e.g. 12501 a cancelled and 12500 a failed sign-in (the
 * default when no account is given).</li>
 * </ul>
 * An intent with neither extra is not a sign-in result. A successful result is remembered as the
 * last signed-in account in the app's default SharedPreferences, where
 * {@link ServiceLocator#getLastSignedInAccount} finds it.
 */
public class GoogleSignInUtils {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS_CODE = "googleSignInStatusCode";

    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;

    public static final String KEY_EMAIL = "googleSignIn.email";
    public static final String KEY_GIVEN_NAME = "googleSignIn.givenName";
    public static final String KEY_PHOTO_URL = "googleSignIn.photoUrl";

    public static final Logger logger = new Logger("GoogleSignInCommon");

    /** The application context seen by the last sign-in call; the result is stored through it. */
    public static Context storeContext;

    public static class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }

    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        rememberContext(context);
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putExtra("requestId", options.requestId);
        intent.putExtra("requestEmail", options.requestEmail);
        intent.putExtra("requestProfile", options.requestProfile);
        return intent;
    }

    /**
     * The sign-in result the intent carries, or null when it carries none. A success is stored
     * as the last signed-in account.
     */
    public static SignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !(data.hasExtra(EXTRA_ACCOUNT) || data.hasExtra(EXTRA_STATUS_CODE))) {
            return null;
        }
        GoogleSignInAccount account = data.getParcelableExtra(EXTRA_ACCOUNT);
        int statusCode = data.getIntExtra(EXTRA_STATUS_CODE, account != null ? 0 : SIGN_IN_FAILED);
        if (account == null && statusCode <= 0) {
            // a success without an account is no sign-in
            statusCode = SIGN_IN_FAILED;
        }
        Status status = new Status(statusCode, statusMessage(statusCode));
        if (!status.isSuccess()) {
            return new SignInResult(null, status);
        }
        saveAccount(account);
        return new SignInResult(account, status);
    }

    public static String statusMessage(int statusCode) {
        switch (statusCode) {
            case SIGN_IN_FAILED:
                return "Sign in failed";
            case SIGN_IN_CANCELLED:
                return "Sign in cancelled";
            default:
                return statusCode <= 0 ? "Success" : null;
        }
    }

    public static void rememberContext(Context context) {
        if (context != null) {
            storeContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Stores the account as the last signed-in one; without a known context it is only logged. */
    public static void saveAccount(GoogleSignInAccount account) {
        if (storeContext == null) {
            logger.debug("no context to store the signed-in account in");
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(storeContext).edit()
                .putString(KEY_EMAIL, account.email)
                .putString(KEY_GIVEN_NAME, account.givenName)
                .putString(KEY_PHOTO_URL, account.photoUrl == null ? null : account.photoUrl.toString())
                .apply();
    }

    /** The stored last signed-in account, or null when nobody has signed in. */
    public static GoogleSignInAccount loadAccount(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String email = prefs.getString(KEY_EMAIL, null);
        if (email == null) {
            return null;
        }
        String photo = prefs.getString(KEY_PHOTO_URL, null);
        return new GoogleSignInAccount(email, prefs.getString(KEY_GIVEN_NAME, null),
                photo == null ? null : Uri.parse(photo));
    }
}
