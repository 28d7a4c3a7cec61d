package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.brasano.like4likepro.earncoin.LikeActivity;

/** The like-failed dialog's help button: opens the video again so the user can like it. */
public class LikeFailedClickListener implements View.OnClickListener {
    public final LikeActivity activity;
    public final Dialog dialog;
    public LikeFailedClickListener(LikeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        LikeActivity.callOpenYoutubeVideo(activity);
    }
}
