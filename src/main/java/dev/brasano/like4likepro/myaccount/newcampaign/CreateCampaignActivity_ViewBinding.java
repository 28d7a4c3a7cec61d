/*
 * Connects CreateCampaignActivity's view fields to views in its layout and later detaches them.
 * The constructor looks up each id under source, checks its type and stores it on target, and
 * unbind clears those fields. One binding object serves one activity instance, and unbind may run
 * only once.
 */
package dev.brasano.like4likepro.myaccount.newcampaign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.brasano.like4likepro.R;

public class CreateCampaignActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    public CreateCampaignActivity target;

    public CreateCampaignActivity_ViewBinding(CreateCampaignActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so a layout mismatch shows up at bind time rather than as a later NullPointerException.
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
        target.edValue = Utils.findRequiredViewAsType(source, R.id.edValue, "field 'edValue'", EditText.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.tvSourceName, "field 'tvSourceName'", TextView.class);
        target.tvSourceId = Utils.findRequiredViewAsType(source, R.id.tvSourceId, "field 'tvSourceId'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tvInputEstimate, "field 'tvInputEstimate'", TextView.class);
        target.tvCoinConverted = Utils.findRequiredViewAsType(source, R.id.tvCoinConverted, "field 'tvCoinConverted'", TextView.class);
        target.spnCategory = Utils.findRequiredViewAsType(source, R.id.spnCategory, "field 'spnCategory'", Spinner.class);
        target.spnCountry = Utils.findRequiredViewAsType(source, R.id.spnCountry, "field 'spnCountry'", Spinner.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'tvCoin'", TextView.class);
        target.tvMaxMin = Utils.findRequiredViewAsType(source, R.id.tvMaxMin, "field 'tvMaxMin'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateCampaignActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.btnSave = null;
        target.edValue = null;
        target.ivThumb = null;
        target.tvSourceName = null;
        target.tvSourceId = null;
        target.tvCoinConverted = null;
        target.spnCategory = null;
        target.spnCountry = null;
        target.tvCoin = null;
        target.tvMaxMin = null;
    }
}
