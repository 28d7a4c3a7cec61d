package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import dev.brasano.like4likepro.myaccount.newcampaign.NewCampaignActivity;

/**
 * Runs a new search when the keyboard's search key is pressed in the search box.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final NewCampaignActivity activity;

    public SearchEditorActionListener(NewCampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        SearchButtonListener.startSearch(activity, v.getText().toString());
        return true;
    }
}
