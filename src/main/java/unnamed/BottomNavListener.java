package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.leaderboard.LeaderBoardActivity;
import dev.brasano.like4likepro.leaderboard.LeaderBoardAdapter;
import dev.brasano.like4likepro.leaderboard.LeaderboardFragment;

/**
 * Switches the leaderboard screen between its like and coin tabs. Each tab's fragment is made
 * once, added to the container the first time, and shown in place of the other.
 */
public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final LeaderBoardActivity activity;

    public BottomNavListener(LeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        LeaderboardFragment fragment;
        int id = item.getItemId();
        if (id == R.id.action_like) {
            fragment = LeaderBoardActivity.getLikeFragment(activity);
            if (fragment == null) {
                fragment = LeaderBoardActivity.setLikeFragment(activity,
                        create(activity, LeaderBoardAdapter.LeaderType.Like));
            }
        } else if (id == R.id.action_coin) {
            fragment = LeaderBoardActivity.getCoinFragment(activity);
            if (fragment == null) {
                fragment = LeaderBoardActivity.setCoinFragment(activity,
                        create(activity, LeaderBoardAdapter.LeaderType.Coin));
            }
        } else {
            return false;
        }
        LeaderBoardActivity.showFragment(activity, fragment);
        return true;
    }

    /**
     * A new tab fragment whose "leaderType" argument is the given type, added to the screen.
     */
    public static LeaderboardFragment create(LeaderBoardActivity activity, LeaderBoardAdapter.LeaderType type) {
        LeaderboardFragment fragment = new LeaderboardFragment();
        Bundle args = new Bundle();
        args.putSerializable("leaderType", type);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        return fragment;
    }
}
