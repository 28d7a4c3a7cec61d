/*
 * Recomputes the campaign cost after every edit of the total. The trimmed text is multiplied by
 * the per-item coin price and formatted. Otherwise the cost line is blanked or shows an error.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.myaccount.newcampaign.CreateCampaignActivity;

import java.math.BigInteger;

/**
 * Shows under the total the coins the campaign will cost, or "invalid number" when the text is not
 * a whole number.
 */
public class ValueTextWatcher implements TextWatcher {
    public final CreateCampaignActivity activity;

    public ValueTextWatcher(CreateCampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        // An empty field clears the cost line rather than reporting an invalid number.
        if (text.isEmpty()) {
            activity.tvCoinConverted.setText("");
        } else if (SaveClickListener.isWholeNumber(text)) {
            // BigInteger keeps long digit strings from overflowing. For example, a total of 25 at
            // a price of 20 coins gives 500.
            BigInteger cost = new BigInteger(text).multiply(BigInteger.valueOf(activity.coinCreateCampaign));
            activity.tvCoinConverted.setText(ConnectionUtils.formatNumber(cost));
        } else {
            activity.tvCoinConverted.setText(activity.getString(R.string.invalid_number));
        }
    }
}
