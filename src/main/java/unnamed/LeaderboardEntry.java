/*
 * Gson model of one leaderboard row, filled from a rank list reply.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One ranked user of a leaderboard page.
 */
public class LeaderboardEntry {
    @SerializedName(value = "userId")
    public String userId;
    @SerializedName(value = "email")
    public String email;
    @SerializedName(value = "thumbUrl")
    public String thumbUrl;
    /**
     * Counts are kept as the strings received.
     */
    @SerializedName(value = "views")
    public String views;
    @SerializedName(value = "point")
    public String point;
}
