/*
 * Gson model for one campaign entry, used as the element type of the campaigns list in
 * ListCampaignResponse. That is why it does not extend BaseResponse and has no error or success
 * fields. Every value, counts, times and progress included, arrives as a string that callers must
 * parse.
 */
package dev.brasano.like4likepro.net.response;

import com.google.gson.annotations.SerializedName;

public class CampaignResponse {

    @SerializedName(value = "total")
    public String total;
    /**
     * Several Java names differ from their JSON keys (createAt to timeCreate, videoName to
     * sourceName, videoTime to time), so a rename may change the field but the annotation value
     * must stay as the server sends it.
     */
    @SerializedName(value = "createAt")
    public String timeCreate;
    @SerializedName(value = "finishedAt")
    public String timeFinish;
    @SerializedName(value = "type")
    public String type;
    @SerializedName(value = "videoName")
    public String sourceName;
    @SerializedName(value = "videoId")
    public String sourceId; // id source (video)
    @SerializedName(value = "videoTime")
    public String time;
    @SerializedName(value = "progress")
    public String progress;
    @SerializedName(value = "campaignId")
    public String campaignId;
    @SerializedName(value = "userId")
    public String userId;
    @SerializedName(value = "userName")
    public String userName;
    @SerializedName(value = "thumbUrl")
    public String thumbUrl;
    @SerializedName(value = "countryId")
    public String countryId;
}
