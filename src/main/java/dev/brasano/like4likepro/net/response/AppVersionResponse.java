/*
 * Gson model for a version-check reply that carries the version as a string.
 */
package dev.brasano.like4likepro.net.response;

import com.google.gson.annotations.SerializedName;

public class AppVersionResponse extends BaseResponse {
    @SerializedName(value = "version")
    public String version;
}
