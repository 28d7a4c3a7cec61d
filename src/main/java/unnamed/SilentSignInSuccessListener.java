package unnamed;

import dev.brasano.like4likepro.LoginActivity;

/** A silent sign-in worked: the loading dialog goes away. */
public class SilentSignInSuccessListener implements Task.OnSuccessListener<Void> {
    public final LoginActivity activity;
    public SilentSignInSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Void result) {
        activity.hideLoading();
    }
}
