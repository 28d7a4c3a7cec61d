package dev.brasano.like4likepro.net.response;

import unnamed.JsonField;

/**
 * Invite reward reply. The point value is a string and needs parsing before any arithmetic.
 */
public class InvitedRewardResponse extends BaseResponse{

    @JsonField(value = "point")
    public String point;
}
