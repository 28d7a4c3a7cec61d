package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import dev.brasano.like4likepro.myaccount.newcampaign.NewCampaignActivity;

/**
 * Asks for the next page of a text search when its results are scrolled down to the last row,
 * unless a page is loading or the search has no further page.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final NewCampaignActivity activity;
    public final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(NewCampaignActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || activity.isLoading) {
            return;
        }
        if (TextUtils.isEmpty(activity.nextPageToken) || TextUtils.isEmpty(activity.searchQuery)) {
            return;
        }
        int total = layoutManager.getItemCount();
        if (total == 0 || layoutManager.findLastVisibleItemPosition() < total - 1) {
            return;
        }
        activity.pbLoadMore.setVisibility(View.VISIBLE);
        activity.loadNextPage();
    }
}
