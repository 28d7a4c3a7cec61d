/*
 * Gson model for a blacklist reply: a list of BlackListUser entries, read from users, plus
 * lastUserId, kept as a string beside the inherited error and success fields.
 */
package dev.brasano.like4likepro.net.response;

import java.util.List;

import unnamed.BlackListUser;
import com.google.gson.annotations.SerializedName;

public class BlackListReponse extends BaseResponse {

    @SerializedName(value = "users")
    public List<BlackListUser> users;
    @SerializedName(value = "lastUserId")
    public String lastUserId;
}
