/*
 * Gson model for a maintenance-check reply that adds a status string to the inherited fields.
 */
package dev.brasano.like4likepro.net.response;

import com.google.gson.annotations.SerializedName;

public class AppMaintainResponse extends BaseResponse {

    @SerializedName(value = "status")
    public String status;
}
