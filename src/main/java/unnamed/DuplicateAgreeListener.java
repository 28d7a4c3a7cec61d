package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.brasano.like4likepro.myaccount.newcampaign.CreateCampaignActivity;

/**
 * The user acknowledged the duplicate notice: closes it and stays on the create screen.
 */
public class DuplicateAgreeListener implements View.OnClickListener {
    public final CreateCampaignActivity activity;
    public final Dialog dialog;

    public DuplicateAgreeListener(CreateCampaignActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
