/*
 * Holds the like-failed dialog and its LikeActivity; a click only dismisses that dialog and does
 * nothing else to the activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.brasano.like4likepro.earncoin.LikeActivity;

/** The like-failed dialog's close button. */
public class CloseClickListener implements View.OnClickListener {
    public final LikeActivity activity;
    public final Dialog dialog;
    public CloseClickListener(LikeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
