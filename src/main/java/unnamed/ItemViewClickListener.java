package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import dev.brasano.like4likepro.myaccount.newcampaign.NewCampaignAdapter;

/**
 * A tap on a search result row: hands the row's current item to the adapter's item listener.
 * The adapter is the one of the list the row sits in.
 */
public class ItemViewClickListener implements View.OnClickListener {
    public final NewCampaignAdapter.ViewHolder holder;

    public ItemViewClickListener(NewCampaignAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NewCampaignAdapter adapter = (NewCampaignAdapter) ((RecyclerView) holder.itemView.getParent()).getAdapter();
        adapter.itemClickListener.onItemClick(adapter.items.get(holder.getAdapterPosition()));
    }
}
