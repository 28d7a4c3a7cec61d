/*
 * Gson model for an invite-reward reply that carries a point value as a string.
 */
package dev.brasano.like4likepro.net.response;

import com.google.gson.annotations.SerializedName;

public class InvitedRewardResponse extends BaseResponse{

    @SerializedName(value = "point")
    public String point;
}
