package unnamed;

import com.google.gson.annotations.SerializedName;

import dev.brasano.like4likepro.net.response.BaseResponse;

/**
 * Reply to a verified purchase, with the new point balance as a string.
 */
public class IapResponse extends BaseResponse {
    @SerializedName(value = "point")
    public String point;
}
