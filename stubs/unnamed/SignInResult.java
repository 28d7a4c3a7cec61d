// Stand-in for Google Play services' GoogleSignInResult (the outcome a sign-in intent returns).
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInResult {

    /** The signed-in account; null when the sign-in failed. */
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
