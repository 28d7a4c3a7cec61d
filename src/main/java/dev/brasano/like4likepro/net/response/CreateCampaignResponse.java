package dev.brasano.like4likepro.net.response;

import unnamed.JsonField;

/**
 * Reply to creating a campaign. The new id and the point value both arrive as strings.
 */
public class CreateCampaignResponse extends BaseResponse {

    @JsonField(value = "campaignId")
    public String campaignId;
    @JsonField(value = "point")
    public String point;
}
