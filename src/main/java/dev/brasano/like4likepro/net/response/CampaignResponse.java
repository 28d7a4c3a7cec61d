package dev.brasano.like4likepro.net.response;

import unnamed.JsonField;

/**
 * Single campaign entry that does not extend BaseResponse, so it has no success or error_code. It
 * appears nested inside ListCampaignResponse.
 */
public class CampaignResponse {

    @JsonField(value = "total")
    public String total;
    /**
     * The JSON key is createAt, without a d, and must keep matching the server spelling.
     */
    @JsonField(value = "createAt")
    public String timeCreate;
    @JsonField(value = "finishedAt")
    public String timeFinish;
    @JsonField(value = "type")
    public String type;
    @JsonField(value = "videoName")
    public String sourceName;
    @JsonField(value = "videoId")
    public String sourceId; // id source (video)
    @JsonField(value = "videoTime")
    public String time;
    @JsonField(value = "progress")
    public String progress;
    @JsonField(value = "campaignId")
    public String campaignId;
    @JsonField(value = "userId")
    public String userId;
    @JsonField(value = "userName")
    public String userName;
    @JsonField(value = "thumbUrl")
    public String thumbUrl;
    @JsonField(value = "countryId")
    public String countryId;
}
