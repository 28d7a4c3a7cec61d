package unnamed;

import android.text.TextUtils;
import android.view.View;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignResult;
import dev.brasano.like4likepro.myaccount.newcampaign.CreateCampaignActivity;

import java.math.BigInteger;

/**
 * Save on the create screen: puts the typed total and the chosen category and country on the
 * campaign, checks them, and asks for confirmation when all is well.
 */
public class SaveClickListener implements View.OnClickListener {
    public final CreateCampaignActivity activity;
    public final CampaignResult campaign;

    public SaveClickListener(CreateCampaignActivity activity, CampaignResult campaign) {
        this.activity = activity;
        this.campaign = campaign;
    }

    @Override
    public void onClick(View v) {
        String total = activity.edValue.getText().toString().trim();
        campaign.setTotal(total);
        campaign.setType(String.valueOf(activity.spnCategory.getSelectedItemPosition()));
        campaign.setCountry(String.valueOf(activity.spnCountry.getSelectedItemPosition()));
        // Checked before getValidationError, which cannot parse a total that is not a number.
        if (!isWholeNumber(total)
                || new BigInteger(total).compareTo(BigInteger.valueOf(activity.minCampaign)) < 0
                || new BigInteger(total).compareTo(BigInteger.valueOf(activity.maxCampaign)) > 0) {
            CreateCampaignActivity.showMessage(activity, activity.getString(R.string.pls_input_valid_number));
            return;
        }
        String error = activity.getValidationError(campaign);
        if (!TextUtils.isEmpty(error)) {
            CreateCampaignActivity.showMessage(activity, error);
        } else {
            CreateCampaignActivity.showConfirmDialog(activity, campaign);
        }
    }

    /**
     * True for one or more decimal digits and nothing else.
     */
    public static boolean isWholeNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
