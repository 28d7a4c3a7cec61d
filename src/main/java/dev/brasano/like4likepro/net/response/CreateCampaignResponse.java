/*
 * Gson model for a create-campaign reply giving the new campaignId and a point value, both as
 * strings.
 */
package dev.brasano.like4likepro.net.response;

import com.google.gson.annotations.SerializedName;

public class CreateCampaignResponse extends BaseResponse {

    @SerializedName(value = "campaignId")
    public String campaignId;
    @SerializedName(value = "point")
    public String point;
}
