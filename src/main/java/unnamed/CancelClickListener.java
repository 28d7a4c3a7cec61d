package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.brasano.like4likepro.earncoin.LikeActivity;

/** The like notice's cancel button: closes the notice and likes nothing. */
public class CancelClickListener implements View.OnClickListener {
    public final LikeActivity activity;
    public final Dialog dialog;
    public CancelClickListener(LikeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
