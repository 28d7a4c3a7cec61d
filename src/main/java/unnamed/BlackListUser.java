package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A user barred by the backend.
 */
public class BlackListUser {
    @SerializedName(value = "userId")
    public String userId;
    @SerializedName(value = "email")
    public String email;
}
