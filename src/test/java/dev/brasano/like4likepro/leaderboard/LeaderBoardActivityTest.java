/*
 * Tests both leaderboard tabs, likes and coins, against the backend server. waitForRows waits
 * until a tab's adapter holds the expected count with neither the swipe refresh nor the load-more
 * bar active, then runs the looper so rows get laid out and text can read them by position. One
 * test checks the order and cell text of each tab; the other checks paging by ten on scroll and a
 * refresh that starts again from the first page.
 */
package dev.brasano.like4likepro.leaderboard;

import static dev.brasano.like4likepro.TestApp.backend;
import static dev.brasano.like4likepro.TestApp.freshServers;
import static dev.brasano.like4likepro.TestApp.signIn;
import static dev.brasano.like4likepro.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import dev.brasano.like4likepro.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardActivityTest {

    @Before
    public void servers() {
        freshServers();
    }

    /** Waits for the tab's list to hold the given number of rows and lays them out. */
    public static void waitForRows(LeaderboardFragment fragment, int rows) {
        // The adapter may not exist yet, so it is null-checked first; the count alone could match
        // between two loads, so both progress indicators must be idle too.
        waitFor(() -> fragment.adapter != null && fragment.adapter.getItemCount() == rows
                && !fragment.swipeRefreshLayout.isRefreshing() && fragment.pbLoadMore.getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String text(LeaderboardFragment fragment, int row, int id) {
        // Only laid-out rows have a view holder, hence the idle at the end of waitForRows.
        View item = fragment.rcvViewers.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void likeAndCoinTabsRankTheUsers() {
        backend.addUser("bea@example.com", "Bea", 300);
        backend.setLikes("bea@example.com", 7);
        backend.addUser("cy@example.com", "Cy", 800);
        backend.setLikes("cy@example.com", 2);
        // The signed-in user starts with 500 coins and then gets 4 likes, placing them between
        // Bea's 7 and Cy's 2.
        signIn("al@example.com");
        backend.setLikes("al@example.com", 4);

        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        LeaderboardFragment likes = activity.likeFragment;
        waitForRows(likes, 3);
        assertEquals("bea@example.com", text(likes, 0, R.id.tvEmail));
        assertEquals("7", text(likes, 0, R.id.tvCount));
        assertEquals("likes", text(likes, 0, R.id.tvUnit));
        // The likes tab labels counts "likes" and hides the coin icon.
        assertEquals(View.GONE, likes.rcvViewers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCoin).getVisibility());
        assertEquals("al@example.com", text(likes, 1, R.id.tvEmail));
        assertEquals("cy@example.com", text(likes, 2, R.id.tvEmail));
        // Ranks are shown as two zero-padded digits, so third place reads "03".
        assertEquals("03", text(likes, 2, R.id.tvIndex));

        activity.bottomNav.setSelectedItemId(R.id.action_coin);
        LeaderboardFragment coins = activity.coinFragment;
        waitForRows(coins, 3);
        assertTrue(likes.isHidden());
        // Coin order: Cy with 800, then al with 500, then Bea with 300.
        assertEquals("cy@example.com", text(coins, 0, R.id.tvEmail));
        assertEquals("800", text(coins, 0, R.id.tvCount));
        assertEquals(View.VISIBLE, coins.rcvViewers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCoin).getVisibility());
        assertEquals("01", text(coins, 0, R.id.tvIndex));
        assertEquals("al@example.com", text(coins, 1, R.id.tvEmail));
        assertEquals("bea@example.com", text(coins, 2, R.id.tvEmail));
    }

    @Test
    public void scrollingLoadsTheNextPageAndSwipeStartsOver() {
        for (int i = 1; i <= 11; i++) {
            // Eleven users with 999 down to 989 coins; the signed-in user's 500 puts them last of
            // 12.
            backend.addUser("user" + i + "@example.com", "User " + i, 1000 - i);
        }
        signIn("last@example.com");
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        activity.bottomNav.setSelectedItemId(R.id.action_coin);
        LeaderboardFragment coins = activity.coinFragment;
        waitForRows(coins, 10);

        coins.rcvViewers.scrollBy(0, 10000);
        // Scrolling to the end loads the second page, which holds the last two users.
        waitForRows(coins, 12);
        assertEquals("last@example.com", coins.adapter.data.get(11).email);
        coins.rcvViewers.scrollBy(0, 10000);
        // A further scroll past the end leaves 12 rows, as there is no third page.
        waitForRows(coins, 12);

        // A refresh drops the loaded pages and loads the first ten again, with the top user first.
        coins.onRefresh();
        waitForRows(coins, 10);
        assertEquals("user1@example.com", coins.adapter.data.get(0).email);
    }
}
