package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the backend returns it. Numbers arrive as strings.
 */
public class UserInfo {
    @SerializedName(value = "userId")
    public String userId;
    @SerializedName(value = "email")
    public String email;
    @SerializedName(value = "point")
    public String point;
    @SerializedName(value = "joinedAt")
    public String joinedAt;
    @SerializedName(value = "userName")
    public String userName;
    @SerializedName(value = "thumbUrl")
    public String thumbUrl;
    @SerializedName(value = "views")
    public String views;
    /**
     * "1" when the user has a reward waiting, shown once after login.
     */
    @SerializedName(value = "Lic")
    public String Lic;
}
