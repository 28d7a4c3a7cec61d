/*
 * Click handler for the create screen's confirm dialog. It only dismisses the dialog it was built
 * with and leaves the create screen open.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.brasano.like4likepro.myaccount.newcampaign.CreateCampaignActivity;

/**
 * The user declined: closes the confirm dialog; nothing is sent.
 */
public class DialogCancelListener implements View.OnClickListener {
    public final CreateCampaignActivity activity;
    public final Dialog dialog;

    public DialogCancelListener(CreateCampaignActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
