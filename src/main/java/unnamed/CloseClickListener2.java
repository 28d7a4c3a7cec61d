package unnamed;

import android.view.View;

import dev.brasano.like4likepro.leaderboard.LeaderBoardActivity;

public class CloseClickListener2 implements View.OnClickListener {
    public final LeaderBoardActivity activity;
    public CloseClickListener2(LeaderBoardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
