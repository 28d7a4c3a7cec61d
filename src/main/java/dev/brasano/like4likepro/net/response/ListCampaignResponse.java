package dev.brasano.like4likepro.net.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of campaigns plus the lastCampaignId sent with it.
 */
public class ListCampaignResponse extends BaseResponse {

    @SerializedName(value = "lastCampaignId")
    public String lastCampaignId;
    @SerializedName(value = "campaigns")
    public List<CampaignResponse> campaigns; // Danh sách các campaign trả về từ server
}
