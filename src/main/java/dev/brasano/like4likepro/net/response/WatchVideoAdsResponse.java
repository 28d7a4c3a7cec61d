package dev.brasano.like4likepro.net.response;

import unnamed.JsonField;

/**
 * Reply to a watched ad, with the point value as a string.
 */
public class WatchVideoAdsResponse extends BaseResponse {

    @JsonField(value = "point")
    public String point;
}
