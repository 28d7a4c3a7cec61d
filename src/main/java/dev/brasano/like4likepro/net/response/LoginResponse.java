package dev.brasano.like4likepro.net.response;

import java.util.List;

import unnamed.JsonField;
import unnamed.UserInfo;

/**
 * Login reply carrying the token and server-set config. Every numeric setting, such as timer or
 * campaignMin and campaignMax, arrives as a string.
 */
public class LoginResponse extends BaseResponse {

    @JsonField(value = "accessToken")
    public String accessToken;
    /**
     * The key is spelled userInfor here, unlike userInfo in GetUserInfoResponse, and each must
     * match its own reply.
     */
    @JsonField(value = "userInfor")
    public UserInfo userInfor;
    @JsonField(value = "quickMode")
    public String quickMode;
    @JsonField(value = "searchMode")
    public String searchMode;
    @JsonField(value = "watchVideoAdsCoin")
    public String watchVideoAdsCoin;
    @JsonField(value = "coinReceiveCampaign")
    public String coinReceiveCampaign;
    @JsonField(value = "timeWatchVideo")
    public String timeWatchVideo;
    @JsonField(value = "coinCreateCampaign")
    public String coinCreateCampaign;
    @JsonField(value = "timer")
    public String timer;
    @JsonField(value = "campaignMin")
    public String campaignMin;
    @JsonField(value = "campaignMax")
    public String campaignMax;
    @JsonField(value = "isReferApp")
    public String isReferApp;
    @JsonField(value = "apiKey")
    public List<String> apiKey;
}
