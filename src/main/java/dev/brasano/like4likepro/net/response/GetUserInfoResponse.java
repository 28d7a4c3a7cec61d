/*
 * Gson model that wraps a UserInfo object read from the userInfo key.
 */
package dev.brasano.like4likepro.net.response;

import com.google.gson.annotations.SerializedName;
import unnamed.UserInfo;

public class GetUserInfoResponse extends BaseResponse {

    @SerializedName(value = "userInfo")
    public UserInfo user;
}
