package unnamed;

import android.content.Intent;
import android.view.View;

import dev.brasano.like4likepro.LoginActivity;
import dev.brasano.like4likepro.earncoin.MainActivity;

/** The reward dialog's agree button: on to the main screen, leaving the login screen. */
public class RewardDialogClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public RewardDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
