package unnamed;

import android.support.transition.TransitionManager;
import android.view.View;

import dev.brasano.like4likepro.LoginActivity;

/**
 * Posted by LoginActivity when no account is signed in: after the splash delay it shows the
 * sign-in UI, animating the views in.
 */
public class DelayedLoginRunnable implements Runnable {
    public final LoginActivity activity;
    public DelayedLoginRunnable(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        TransitionManager.beginDelayedTransition(LoginActivity.getMainLayout(activity));
        LoginActivity.getTextContainer(activity).setVisibility(View.VISIBLE);
        LoginActivity.getSignInButton(activity).setVisibility(View.VISIBLE);
    }
}
