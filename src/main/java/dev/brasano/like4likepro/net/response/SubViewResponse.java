package dev.brasano.like4likepro.net.response;

import unnamed.JsonField;

/**
 * Reply carrying a point value as a string.
 */
public class SubViewResponse extends BaseResponse {

    @JsonField(value = "point")
    public String point;
}
