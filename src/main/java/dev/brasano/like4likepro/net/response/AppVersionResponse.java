package dev.brasano.like4likepro.net.response;

import unnamed.JsonField;

/**
 * Version reply. The version arrives as a string and is not parsed here.
 */
public class AppVersionResponse extends BaseResponse {
    @JsonField(value = "version")
    public String version;
}
