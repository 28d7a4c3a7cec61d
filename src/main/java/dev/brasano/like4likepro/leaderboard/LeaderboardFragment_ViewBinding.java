/*
 * Binds the fragment's list, load-more progress bar and swipe refresh layout by id, each required
 * and cast to its field's type. unbind clears the target first and then the three fields, so the
 * view references can be released; a second call throws.
 */
package dev.brasano.like4likepro.leaderboard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.brasano.like4likepro.R;

public class LeaderboardFragment_ViewBinding implements Unbinder
{
    public LeaderboardFragment target;

    public LeaderboardFragment_ViewBinding(LeaderboardFragment fragment, View source)
    {
        this.target = fragment;
        fragment.rcvViewers = Utils.findRequiredViewAsType(source, R.id.rcvViewers, "field 'rcvViewers'", RecyclerView.class);
        fragment.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        // Reading the target into a local lets the fields be cleared after the target field is
        // dropped.
        LeaderboardFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.rcvViewers = null;
            fragment.pbLoadMore = null;
            fragment.swipeRefreshLayout = null;
        }
    }
}
