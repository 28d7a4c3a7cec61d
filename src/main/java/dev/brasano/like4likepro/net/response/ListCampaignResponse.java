package dev.brasano.like4likepro.net.response;

import java.util.List;

import unnamed.JsonField;

/**
 * A page of campaigns plus the lastCampaignId sent with it.
 */
public class ListCampaignResponse extends BaseResponse {

    @JsonField(value = "lastCampaignId")
    public String lastCampaignId;
    @JsonField(value = "campaigns")
    public List<CampaignResponse> campaigns; // Danh sách các campaign trả về từ server
}
