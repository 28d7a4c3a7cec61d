package unnamed;

import dev.brasano.like4likepro.basemodel.CampaignResult;

/**
 * Told which search result the user tapped in NewCampaignAdapter.
 */
public interface ItemClickListener {
    void onItemClick(CampaignResult item);
}
