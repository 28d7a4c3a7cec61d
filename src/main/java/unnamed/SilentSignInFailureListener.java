/*
 * Passes the failed task's exception message, which may be null, to the login screen's error
 * display.
 */
package unnamed;

import dev.brasano.like4likepro.LoginActivity;

/** A silent sign-in failed: its reason is shown. */
public class SilentSignInFailureListener implements Task.OnFailureListener {
    public final LoginActivity activity;
    public SilentSignInFailureListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Exception e) {
        activity.showErrorMessage(e.getMessage());
    }
}
