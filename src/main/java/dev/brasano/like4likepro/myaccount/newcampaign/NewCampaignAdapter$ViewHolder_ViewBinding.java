/*
 * Fills the eight view fields of NewCampaignAdapter.ViewHolder from one row view and nulls them on
 * unbind. A lookup throws if the row layout lacks an id or holds a view of another type. Every row
 * layout used with this holder must therefore contain all eight views, including those the adapter
 * always hides.
 */
package dev.brasano.like4likepro.myaccount.newcampaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.brasano.like4likepro.R;

public class NewCampaignAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * One binding per ViewHolder; null after unbind.
     */
    public NewCampaignAdapter.ViewHolder target;

    public NewCampaignAdapter$ViewHolder_ViewBinding(NewCampaignAdapter.ViewHolder target, View source) {
        this.target = target;

        // Order of lookups does not matter; each is independent and stops construction at the
        // first missing or mistyped view.
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.tvSourceName, "field 'tvSourceName'", TextView.class);
        target.tvSourceId = Utils.findRequiredViewAsType(source, R.id.tvSourceId, "field 'tvSourceId'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.pbState = Utils.findRequiredViewAsType(source, R.id.pbState, "field 'pbState'", ProgressBar.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        target.ivOptions = Utils.findRequiredViewAsType(source, R.id.ivOptions, "field 'ivOptions'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewCampaignAdapter.ViewHolder target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.tvSourceName = null;
        target.tvSourceId = null;
        target.ivState = null;
        target.tvState = null;
        target.pbState = null;
        target.tvCategory = null;
        target.ivOptions = null;
    }
}
