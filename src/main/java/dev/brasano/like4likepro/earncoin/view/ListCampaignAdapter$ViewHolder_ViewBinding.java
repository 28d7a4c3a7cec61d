/*
 * Connects the views of one campaign row to the holder's fields and later releases them. The
 * constructor looks each view up by id inside the row's root view and casts it to the field's
 * type, and unbind sets the same fields back to null. Unbind works once per binding; a second call
 * throws.
 */
package dev.brasano.like4likepro.earncoin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.brasano.like4likepro.R;

public class ListCampaignAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListCampaignAdapter.ViewHolder target;

    public ListCampaignAdapter$ViewHolder_ViewBinding(ListCampaignAdapter.ViewHolder target, View source)
    {
        this.target = target;
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
        target.videoName = Utils.findRequiredViewAsType(source, R.id.videoName, "field 'videoName'", TextView.class);
        target.videoId = Utils.findRequiredViewAsType(source, R.id.videoId, "field 'videoId'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    }

    @Override
    public void unbind()
    {
        // Reads the target into a local first, so the null check and the clearing below both use
        // one reference.
        ListCampaignAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any later unbind call hit the exception
        // above.
        this.target = null;

        target.thumb = null;
        target.videoName = null;
        target.videoId = null;
        target.userName = null;
        target.container = null;
        target.tvCategory = null;
        target.tvCountry = null;
    }
}
