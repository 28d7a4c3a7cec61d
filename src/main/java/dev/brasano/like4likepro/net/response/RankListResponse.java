package dev.brasano.like4likepro.net.response;

import java.util.List;

import unnamed.JsonField;
import unnamed.LeaderboardEntry;

/**
 * Leaderboard page of users, with lastUserId sent alongside it.
 */
public class RankListResponse extends BaseResponse {

    @JsonField(value = "lastUserId")
    public String lastUserId;
    @JsonField(value = "users")
    public List<LeaderboardEntry> users; // Danh sách các user trả về từ server
}
