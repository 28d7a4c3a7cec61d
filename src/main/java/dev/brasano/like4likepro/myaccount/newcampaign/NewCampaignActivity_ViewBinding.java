/*
 * Assigns NewCampaignActivity's five bound view fields from the given root view and clears them on
 * unbind; each lookup requires its id to exist with the expected type, and the binding can be
 * cleared only once.
 */
package dev.brasano.like4likepro.myaccount.newcampaign;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.brasano.like4likepro.R;

public class NewCampaignActivity_ViewBinding implements Unbinder {
    public NewCampaignActivity target;

    public NewCampaignActivity_ViewBinding(NewCampaignActivity target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        // The field name differs from the id rcvCampaignResult; the string only labels the field
        // in error messages.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcvCampaignResult, "field 'recyclerView'", RecyclerView.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    }

    @Override
    public void unbind() {
        NewCampaignActivity target = this.target;
        // target is nulled right after this check, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.recyclerView = null;
        target.pbLoadMore = null;
        target.tvGuide = null;
        target.btnSearch = null;
    }
}
