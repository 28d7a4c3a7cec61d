/*
 * Click listener that closes the given leaderboard activity by calling finish() on it.
 */
package unnamed;

import android.view.View;

import dev.brasano.like4likepro.leaderboard.LeaderBoardActivity;

public class LeaderBoardNavigationClickListener implements View.OnClickListener {
    public final LeaderBoardActivity activity;
    public LeaderBoardNavigationClickListener(LeaderBoardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
