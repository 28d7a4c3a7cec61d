/*
 * Screen that shows two leaderboard fragments, switched by a bottom navigation bar. onCreate binds
 * the toolbar, enables up navigation, stores the fragment manager and attaches the navigation
 * listener before selecting the like item, because that selection runs the listener. Static
 * accessors and setters let code outside the activity read and store the fragment fields.
 * showFragment hides whichever of the two fragments is added, then shows the requested one in a
 * single transaction.
 */
package dev.brasano.like4likepro.leaderboard;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.brasano.like4likepro.R;

import unnamed.BaseActivity;
import unnamed.BottomNavListener;
import unnamed.LeaderBoardNavigationClickListener;

public class LeaderBoardActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public BottomNavigationView bottomNav;
    public LeaderboardFragment likeFragment;
    public LeaderboardFragment coinFragment;
    public FragmentManager fragmentManager;
    /**
     * Created during field initialisation with a reference to this activity, before onCreate has
     * run.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavListener(this);

    /**
     * These static accessors give code that holds only the activity access to its fragment and
     * fragment manager fields.
     */
    public static LeaderboardFragment getLikeFragment(LeaderBoardActivity activity) {
        return activity.likeFragment;
    }

    public static FragmentManager getFragmentManager(LeaderBoardActivity activity) {
        return activity.fragmentManager;
    }

    public static LeaderboardFragment getCoinFragment(LeaderBoardActivity activity) {
        return activity.coinFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new LeaderBoardNavigationClickListener(this));
        fragmentManager = getSupportFragmentManager();
        bottomNav  = findViewById(R.id.bottom_navi);
        bottomNav.setOnNavigationItemSelectedListener(navListener);
        // Selecting an item this way calls the navigation listener just as a tap would, so the
        // like tab is set up at launch.
        bottomNav.setSelectedItemId(R.id.action_like);
        String name = getString(R.string.LeaderBoard);
        getSupportActionBar().setTitle(name);
    }

    /**
     * Returns the fragment it stores, so the caller can assign it and use it in one expression.
     */
    public static LeaderboardFragment setLikeFragment(LeaderBoardActivity activity, LeaderboardFragment fragment) {
        activity.likeFragment = fragment;
        return fragment;
    }

    public static LeaderboardFragment setCoinFragment(LeaderBoardActivity activity, LeaderboardFragment fragment) {
        activity.coinFragment = fragment;
        return fragment;
    }

    // hides both leaderboard fragments that are added and shows the given one
    public static void showFragment(LeaderBoardActivity activity, Fragment fragment) {
        // Falls back to fetching the manager when called before onCreate has stored it.
        if (activity.fragmentManager == null) {
            activity.fragmentManager = activity.getSupportFragmentManager();
        }
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        Fragment like = activity.likeFragment;
        if (like != null && like.isAdded()) {
            transaction.hide(activity.likeFragment);
        }
        Fragment coin = activity.coinFragment;
        if (coin != null && coin.isAdded()) {
            transaction.hide(activity.coinFragment);
        }
        transaction.show(fragment);
        // commit schedules the hide and show to run later on the main thread rather than at once.
        transaction.commit();
    }
}
