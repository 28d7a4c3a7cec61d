package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A user who liked one of the user's campaigns.
 */
public class Viewer {
    @SerializedName(value = "userId")
    public String userId;
    @SerializedName(value = "userName")
    public String userName;
    @SerializedName(value = "thumbUrl")
    public String thumbUrl;
}
