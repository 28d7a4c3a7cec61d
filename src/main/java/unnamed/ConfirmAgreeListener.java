/*
 * Button listener for a confirmation dialog on CreateCampaignActivity. A click closes the dialog
 * first and then passes the campaign given at construction to the activity's submitCampaign.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.brasano.like4likepro.basemodel.CampaignResult;
import dev.brasano.like4likepro.myaccount.newcampaign.CreateCampaignActivity;

/**
 * The user confirmed: closes the dialog and sends the campaign.
 */
public class ConfirmAgreeListener implements View.OnClickListener {
    public final CreateCampaignActivity activity;
    public final Dialog dialog;
    /**
     * Fixed when the listener is built, so the campaign submitted is the one this dialog was made
     * for.
     */
    public final CampaignResult campaign;

    public ConfirmAgreeListener(CreateCampaignActivity activity, Dialog dialog, CampaignResult campaign) {
        this.activity = activity;
        this.dialog = dialog;
        this.campaign = campaign;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.submitCampaign(campaign);
    }
}
