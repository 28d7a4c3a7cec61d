/*
 * Gson model for a reply that carries a timer value as a string.
 */
package dev.brasano.like4likepro.net.response;

import com.google.gson.annotations.SerializedName;

public class TimerResponse extends BaseResponse{

    @SerializedName(value = "timer")
    public String timer;
}
