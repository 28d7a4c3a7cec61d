package dev.brasano.like4likepro.net.response;

import java.util.List;

import unnamed.BlackListUser;
import unnamed.JsonField;

/**
 * Blacklist reply. It holds a list of users with the lastUserId sent alongside it.
 */
public class BlackListReponse extends BaseResponse {

    @JsonField(value = "users")
    public List<BlackListUser> users;
    @JsonField(value = "lastUserId")
    public String lastUserId;
}
