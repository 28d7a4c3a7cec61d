package dev.brasano.like4likepro.basemodel;

import android.content.Context;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.net.response.CampaignResponse;

/**
 * A campaign with the values the backend keeps for it: total, category (type) and country, both
 * as indexes into the category and country lists.
 */
public class CampaignResult extends CampaignInfo {
    public String total;
    public String country;
    public String type;

    /**
     * Builds the campaign of a backend reply, naming its category and country from the lists.
     */
    public static CampaignResult from(CampaignResponse response, Context context) {
        CampaignResult result = new CampaignResult();
        result.campagnId = response.campaignId;
        result.sourceId = response.sourceId;
        result.sourceName = response.sourceName;
        result.userName = response.userName;
        result.thumb = response.thumbUrl;
        result.total = response.total;
        result.type = response.type;
        result.country = response.countryId;
        result.typeDisplay = displayName(context.getResources().getStringArray(R.array.categories), response.type);
        result.countryDisplay = displayName(context.getResources().getStringArray(R.array.countries), response.countryId);
        return result;
    }

    public static String displayName(String[] names, String index) {
        try {
            return names[Integer.parseInt(index)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
