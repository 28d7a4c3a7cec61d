// Stand-in for Google Play services' GoogleSignInClient (the sign-in client an activity holds).
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public class SignInHelper {

    /** Implementation types, 1-based (index SwitchMaps.signInImplementation with type - 1). */
    public static final int IMPL_PLAY_SERVICES = 1;
    public static final int IMPL_FALLBACK = 2;
    public static final int IMPL_NONE = 3;

    /** "Sign in required": there is no earlier sign-in to restore. */
    public static final int SIGN_IN_REQUIRED = 4;

    public final Context mContext;
    public final GoogleSignInOptions signInOptions;

    public SignInHelper(Context context, GoogleSignInOptions signInOptions) {
        this.mContext = context;
        this.signInOptions = signInOptions;
        GoogleSignInUtils.rememberContext(context);
    }

    /**
     * Play services when they are available, the fallback when the user could fix them, no
     * implementation otherwise.
     */
    public int getImplementationType() {
        int availability = PlayServices.apiAvailability.isGooglePlayServicesAvailable(mContext);
        if (availability == ConnectionResult.SUCCESS) {
            return IMPL_PLAY_SERVICES;
        }
        return ErrorUtils.isUserRecoverableError(availability) ? IMPL_FALLBACK : IMPL_NONE;
    }

    /** Succeeds when an account has signed in before, and fails with SIGN_IN_REQUIRED otherwise. */
    public Task<Void> silentSignIn() {
        if (GoogleSignInUtils.loadAccount(mContext) != null) {
            return ServiceLocator.completed(null);
        }
        return ServiceLocator.failed(ServiceLocator.exceptionFor(new Status(SIGN_IN_REQUIRED, "Sign in required")));
    }
}
