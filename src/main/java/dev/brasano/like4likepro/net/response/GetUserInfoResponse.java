package dev.brasano.like4likepro.net.response;

import unnamed.JsonField;
import unnamed.UserInfo;

/**
 * Wraps the userInfo object, but the Java field is named user.
 */
public class GetUserInfoResponse extends BaseResponse {

    @JsonField(value = "userInfo")
    public UserInfo user;
}
