/*
 * Binds the activity's toolbar field from the layout by id and clears it on unbind. unbind drops
 * the target before nulling the field, so a second call throws instead of clearing twice.
 */
package dev.brasano.like4likepro.leaderboard;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.brasano.like4likepro.R;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
    public LeaderBoardActivity target;

    public LeaderBoardActivity_ViewBinding(LeaderBoardActivity activity, View source)
    {
        this.target = activity;
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind()
    {
        LeaderBoardActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.toolbar = null;
        }
    }
}
