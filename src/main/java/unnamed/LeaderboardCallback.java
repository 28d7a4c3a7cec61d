package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dev.brasano.like4likepro.leaderboard.LeaderBoardAdapter;
import dev.brasano.like4likepro.leaderboard.LeaderboardFragment;
import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.RankListResponse;

/**
 * Receives one leaderboard page. The first page (asked with lastUserId "-1") replaces the list,
 * a later one is appended; the fragment's cursor moves to the page's last user.
 */
public class LeaderboardCallback implements Callback {
    public final LeaderboardFragment fragment;

    public LeaderboardCallback(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseResponse response) {
        stopIndicators();
        RankListResponse reply = (RankListResponse) response;
        LeaderBoardAdapter adapter = fragment.adapter;
        if ("-1".equals(fragment.lastUserId)) {
            // The adapter shares its list with the fragment, so it is refilled in place.
            adapter.data.clear();
            adapter.data.addAll(reply.users);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(reply.users);
        }
        if (!TextUtils.isEmpty(reply.lastUserId)) {
            fragment.lastUserId = reply.lastUserId;
        }
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        stopIndicators();
        Toast.makeText(fragment.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the refresh spinner and hides the load-more bar, which also tells the scroll listener
     * that no page is loading any more.
     */
    public void stopIndicators() {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.pbLoadMore.setVisibility(View.GONE);
    }
}
