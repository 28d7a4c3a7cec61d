/*
 * Looks up the six views of one leaderboard row by id, each required and cast to its field's type,
 * and stores them in the holder. unbind clears the target first and then every field, and throws
 * if the binding was already cleared.
 */
package dev.brasano.like4likepro.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.brasano.like4likepro.R;

public class LeaderBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LeaderBoardAdapter.ViewHolder target;

    public LeaderBoardAdapter$ViewHolder_ViewBinding(LeaderBoardAdapter.ViewHolder holder, View source)
    {
        this.target = holder;
        // findRequiredViewAsType throws an exception naming the field when the view is missing
        // from the row layout.
        holder.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        holder.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        holder.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        holder.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        holder.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
        holder.ivCoin = Utils.findRequiredViewAsType(source, R.id.ivCoin, "field 'ivCoin'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        LeaderBoardAdapter.ViewHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            holder.ivThumb = null;
            holder.tvEmail = null;
            holder.tvCount = null;
            holder.tvUnit = null;
            holder.tvIndex = null;
            holder.ivCoin = null;
        }
    }
}
