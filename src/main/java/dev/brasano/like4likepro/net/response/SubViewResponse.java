/*
 * Gson model for a reply that returns a point value as a string.
 */
package dev.brasano.like4likepro.net.response;

import com.google.gson.annotations.SerializedName;

public class SubViewResponse extends BaseResponse {

    @SerializedName(value = "point")
    public String point;
}
