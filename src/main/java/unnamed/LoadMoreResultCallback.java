package unnamed;

import android.text.TextUtils;
import android.view.View;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignResult;
import dev.brasano.like4likepro.myaccount.newcampaign.NewCampaignActivity;

import java.util.List;

/**
 * Receives one page of a text search. The first page (asked without a page token) replaces the
 * results, a later one is appended; the page's next token is kept for the following request.
 */
public class LoadMoreResultCallback implements ResultCallback<List<CampaignResult>> {
    public final NewCampaignActivity activity;

    public LoadMoreResultCallback(NewCampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Later pages show the load-more bar; the first one shows the loading dialog.
        if (TextUtils.isEmpty(activity.nextPageToken)) {
            activity.showLoading(activity.getString(R.string.loading), false);
        }
    }

    @Override
    public void onResult(List<CampaignResult> result, TaskInfo taskInfo) {
        activity.hideLoading();
        if (TextUtils.isEmpty(activity.nextPageToken)) {
            activity.campaignAdapter.setItems(result);
        } else {
            activity.campaignAdapter.addItems(result);
        }
        activity.nextPageToken = taskInfo == null || taskInfo.nextPageToken == null ? "" : taskInfo.nextPageToken;
        activity.isLoading = false;
        activity.pbLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        activity.hideLoading();
        activity.isLoading = false;
        activity.pbLoadMore.setVisibility(View.GONE);
        SearchResultCallback.reportError(activity, e);
    }
}
