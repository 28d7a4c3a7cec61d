/*
 * Wraps a single video lookup in the loading dialog and turns its outcome into the result list or
 * a message. onStart shows loading, and both onResult and onError hide it again. reportError is
 * static and takes the activity, so it needs no instance and maps any exception to a limit alert,
 * the consent screen, or plain text.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.client.http.HttpResponseException;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignResult;
import dev.brasano.like4likepro.myaccount.newcampaign.NewCampaignActivity;

import java.util.List;

/**
 * Shows the video found for a pasted URL or id as the only search result.
 */
public class SearchResultCallback implements ResultCallback<List<CampaignResult>> {
    public final NewCampaignActivity activity;

    public SearchResultCallback(NewCampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading(activity.getString(R.string.loading), false);
    }

    @Override
    public void onResult(List<CampaignResult> result, TaskInfo taskInfo) {
        activity.hideLoading();
        // The adapter gets the result before the empty check, so an empty reply still replaces
        // whatever list was shown.
        activity.campaignAdapter.setItems(result);
        if (result == null || result.isEmpty()) {
            activity.showMessage(R.string.invalid_video_url);
        }
    }

    @Override
    public void onError(Exception e) {
        activity.hideLoading();
        reportError(activity, e);
    }

    /**
     * A 403 or a spent daily quota shows the limit alert, an account needing consent opens the
     * consent screen, anything else shows its message.
     */
    public static void reportError(NewCampaignActivity activity, Exception e) {
        // A 403 status counts as a spent quota. So does any exception whose message is exactly
        // "Daily Limit Exceeded", whatever its type.
        if ((e instanceof HttpResponseException && ((HttpResponseException) e).getStatusCode() == 403)
                || "Daily Limit Exceeded".equals(e.getMessage())) {
            ConnectionUtils.showAlert(activity, activity.getString(R.string.quote_limit_search_content));
        } else if (e instanceof UserRecoverableAuthException
                && ((UserRecoverableAuthException) e).getIntent() != null) {
            Intent intent = ((UserRecoverableAuthException) e).getIntent();
            // Request code 10001 identifies the consent screen's result when it comes back to the
            // activity.
            activity.startActivityForResult(intent, 10001);
        } else {
            // An exception with no message falls back to toString, which at least names the
            // exception class.
            NewCampaignActivity.showMessage(activity, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }
}
