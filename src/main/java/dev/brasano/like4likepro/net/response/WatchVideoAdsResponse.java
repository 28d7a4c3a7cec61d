/*
 * Gson model for a watch-video-ads reply that carries a point value as a string.
 */
package dev.brasano.like4likepro.net.response;

import com.google.gson.annotations.SerializedName;

public class WatchVideoAdsResponse extends BaseResponse {

    @SerializedName(value = "point")
    public String point;
}
