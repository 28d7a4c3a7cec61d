/*
 * Loads one leaderboard into a list, page by page. onViewCreated reads the leader type from the
 * arguments and maps it to a rank type. It then wires the list with an endless scroll listener and
 * an adapter over an empty list, shows the refresh spinner and asks for the first page.
 * fetchLeaderboard sends lastUserId, maxResult and rankType to the ranking endpoint, and a
 * LeaderboardCallback bound to this fragment handles the reply. Pull to refresh empties the list
 * and starts again from the first page.
 */
package dev.brasano.like4likepro.leaderboard;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.SubExApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.LeaderboardCallback;
import unnamed.LeaderboardEntry;
import unnamed.EndlessScrollListener;
import unnamed.RequestHelper;
import unnamed.SpacingItemDecoration;

public class LeaderboardFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.rcvViewers)
    public RecyclerView rcvViewers;
    @BindView(R.id.pbLoadMore)
    public ProgressBar pbLoadMore;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Defaults to the value sent for Coin when the arguments hold neither type.
     */
    public String rankType = "1";
    /**
     * -1 is the value sent for the first page, both on the first load and after a refresh.
     */
    public String lastUserId = "-1";

    public LeaderBoardAdapter adapter;
    public LeaderBoardAdapter.LeaderType leaderType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Needs arguments holding a LeaderType under the key leaderType; with no arguments
        // getArguments returns null and this line throws.
        leaderType = (LeaderBoardAdapter.LeaderType) getArguments().get("leaderType");
        int maxResult = 10;

        if (leaderType == LeaderBoardAdapter.LeaderType.Like) {
            rankType = "2";
        } else if (leaderType == LeaderBoardAdapter.LeaderType.Coin) {
            rankType = "1";
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcvViewers.setLayoutManager(linearLayoutManager);

        SpacingItemDecoration spacingItem = new SpacingItemDecoration(SubExApplication.appContext);
        rcvViewers.addItemDecoration(spacingItem);

        EndlessScrollListener listener = new EndlessScrollListener(this, linearLayoutManager);
        rcvViewers.addOnScrollListener(listener);

        // The adapter keeps this very list as its data, so clearing adapter.data in onRefresh
        // clears this list too.
        List<LeaderboardEntry> mData = new ArrayList<>();
        adapter = new LeaderBoardAdapter(mData, getContext(), leaderType);
        rcvViewers.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);
        fetchLeaderboard(lastUserId, String.valueOf(maxResult), rankType);
    }

    @Override
    public void onRefresh() {
        // Removal is notified before the new request, so the old rows disappear while the first
        // page loads again.
        if (adapter.data != null && adapter.data.size() > 0) {
            int size = adapter.data.size();
            adapter.data.clear();
            adapter.notifyItemRangeRemoved(0, size);
        }
        int maxResult = 10;
        lastUserId = "-1";
        fetchLeaderboard(lastUserId, String.valueOf(maxResult), rankType);
    }

    /**
     * Static entry point that only forwards to fetchLeaderboard, for callers holding a fragment
     * reference.
     */
    public static void loadLeaderboard(LeaderboardFragment fragment, String lastUserId, String maxResult, String rankType)
    {
        fragment.fetchLeaderboard(lastUserId, maxResult, rankType);
    }

    public final void fetchLeaderboard(String lastUserId, String maxResult, String rankType) {
        LeaderboardCallback callback = new LeaderboardCallback(this);
        Map<String, String> params = ApiClient.newParams();
        params.put("lastUserId", lastUserId);
        params.put("maxResult", maxResult);
        params.put("rankType", rankType);
        RequestHelper.enqueue(callback, ApiClient.api.getViewsSubsRank(params));
    }

}
