package unnamed;

import android.view.View;
import android.widget.EditText;

import dev.brasano.like4likepro.myaccount.newcampaign.NewCampaignActivity;

/**
 * Runs a new search for the search box's text when the search button is tapped.
 */
public class SearchButtonListener implements View.OnClickListener {
    public final NewCampaignActivity activity;
    public final EditText editText;

    public SearchButtonListener(NewCampaignActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        startSearch(activity, editText.getText().toString());
    }

    /**
     * A new search starts from its first page, so the previous search's page token is dropped.
     */
    public static void startSearch(NewCampaignActivity activity, String text) {
        activity.nextPageToken = "";
        NewCampaignActivity.searchFromInput(activity, text.trim());
    }
}
