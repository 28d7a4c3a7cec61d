// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions
// (the sign-in configuration), with the members the app calls.
package com.google.android.gms.auth.api.signin;

/**
 * What a sign-in asks for. The stand-in keeps the three requests the app's builder calls can make:
 * the account id, the e-mail and the basic profile.
 */
public class GoogleSignInOptions {

    /** The default sign-in: account id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(true, false, true);

    public final boolean requestId;
    public final boolean requestEmail;
    public final boolean requestProfile;

    public GoogleSignInOptions(boolean requestId, boolean requestEmail, boolean requestProfile) {
        this.requestId = requestId;
        this.requestEmail = requestEmail;
        this.requestProfile = requestProfile;
    }

    public static class Builder {
        public boolean requestId;
        public boolean requestEmail;
        public boolean requestProfile;

        /** Starts from the requests of the given options. */
        public Builder(GoogleSignInOptions options) {
            requestId = options.requestId;
            requestEmail = options.requestEmail;
            requestProfile = options.requestProfile;
        }

        /** Asks for the account's e-mail address. */
        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        /** Asks for the basic profile: display name and photo. */
        public Builder requestProfile() {
            requestProfile = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestId, requestEmail, requestProfile);
        }
    }
}
