package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import dev.brasano.like4likepro.leaderboard.LeaderboardFragment;

/**
 * Asks the leaderboard for its next page when the list is scrolled down to its last row. A page
 * is loading while the refresh spinner or the load-more bar shows; a short page, or a request
 * that brought no rows, means the end was reached.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public static final int PAGE_SIZE = 10;

    public final LeaderboardFragment fragment;
    public final LinearLayoutManager layoutManager;
    /**
     * How many rows were listed when the last next page was asked for.
     */
    public int countAtLastLoad = -1;

    public EndlessScrollListener(LeaderboardFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (total < countAtLastLoad) {
            // the list was refreshed
            countAtLastLoad = -1;
        }
        if (dy <= 0 || isLoading() || layoutManager.findLastVisibleItemPosition() < total - 1
                || total % PAGE_SIZE != 0 || total == countAtLastLoad) {
            return;
        }
        countAtLastLoad = total;
        fragment.pbLoadMore.setVisibility(View.VISIBLE);
        LeaderboardFragment.loadLeaderboard(fragment, fragment.lastUserId, String.valueOf(PAGE_SIZE), fragment.rankType);
    }

    public boolean isLoading() {
        return fragment.pbLoadMore.getVisibility() == View.VISIBLE || fragment.swipeRefreshLayout.isRefreshing();
    }
}
