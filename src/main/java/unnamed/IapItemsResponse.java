package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import dev.brasano.like4likepro.net.response.BaseResponse;

/**
 * The coin packs on sale, by store SKU.
 */
public class IapItemsResponse extends BaseResponse {
    @SerializedName(value = "items")
    public List<String> items;
}
