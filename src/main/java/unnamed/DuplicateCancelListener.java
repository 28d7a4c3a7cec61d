/*
 * Click handler for the duplicate-campaign notice's cancel button. It dismisses only the dialog it
 * was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.brasano.like4likepro.myaccount.newcampaign.CreateCampaignActivity;

/**
 * Closes the duplicate notice.
 */
public class DuplicateCancelListener implements View.OnClickListener {
    public final CreateCampaignActivity activity;
    public final Dialog dialog;

    public DuplicateCancelListener(CreateCampaignActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // No request is sent and the create screen stays open.
        dialog.dismiss();
    }
}
