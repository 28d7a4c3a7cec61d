/*
 * Gson base for the reply models that extend it, which all inherit errorCode and success as raw
 * strings read from error_code and success.
 */
package dev.brasano.like4likepro.net.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName(value = "error_code")
    public String errorCode;
    @SerializedName(value = "success")
    public String success;
}
