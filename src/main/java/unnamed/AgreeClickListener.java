package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.brasano.like4likepro.earncoin.LikeActivity;

/** The like notice's agree button: closes the notice and goes on with the like. */
public class AgreeClickListener implements View.OnClickListener {
    public final LikeActivity activity;
    public final Dialog dialog;
    public AgreeClickListener(LikeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        LikeActivity.callOnLikeClicked(activity);
    }
}
