// Stand-in for Google Play services' com.google.android.gms.auth.UserRecoverableAuthException (a
// token request the user can fix by going through the intent it carries).
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends Exception {

    public final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    /** A copy of the intent that lets the user recover, or null. */
    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
