/*
 * Gson model for a login reply: an access token, the user's UserInfo, and string-valued settings
 * such as modes, coin amounts, times and campaign limits, which callers parse themselves.
 */
package dev.brasano.like4likepro.net.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.UserInfo;

public class LoginResponse extends BaseResponse {

    @SerializedName(value = "accessToken")
    public String accessToken;
    /**
     * The JSON key here is userInfor, not the userInfo used by GetUserInfoResponse, and it must
     * match the server exactly or Gson leaves this field null.
     */
    @SerializedName(value = "userInfor")
    public UserInfo userInfor;
    @SerializedName(value = "quickMode")
    public String quickMode;
    @SerializedName(value = "searchMode")
    public String searchMode;
    @SerializedName(value = "watchVideoAdsCoin")
    public String watchVideoAdsCoin;
    @SerializedName(value = "coinReceiveCampaign")
    public String coinReceiveCampaign;
    @SerializedName(value = "timeWatchVideo")
    public String timeWatchVideo;
    @SerializedName(value = "coinCreateCampaign")
    public String coinCreateCampaign;
    @SerializedName(value = "timer")
    public String timer;
    @SerializedName(value = "campaignMin")
    public String campaignMin;
    @SerializedName(value = "campaignMax")
    public String campaignMax;
    @SerializedName(value = "isReferApp")
    public String isReferApp;
    /**
     * This is the only list-valued setting, read from a JSON array of strings.
     */
    @SerializedName(value = "apiKey")
    public List<String> apiKey;
}
