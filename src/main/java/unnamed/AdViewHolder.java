package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;

import dev.brasano.like4likepro.R;

/** An ad row of ListCampaignAdapter (item_bigger_adview): a banner loaded when bound. */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public final AdView adView;

    public AdViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.adView);
    }

    public void bindAd() {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
