package dev.brasano.like4likepro.net.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.LeaderboardEntry;

/**
 * Leaderboard page of users, with lastUserId sent alongside it.
 */
public class RankListResponse extends BaseResponse {

    @SerializedName(value = "lastUserId")
    public String lastUserId;
    @SerializedName(value = "users")
    public List<LeaderboardEntry> users; // Danh sách các user trả về từ server
}
