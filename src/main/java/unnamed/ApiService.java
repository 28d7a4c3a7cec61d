/*
 * Declares the backend's Retrofit endpoints. Every method POSTs the entries of its map as
 * form-encoded fields to a fixed path and returns a Call that has not yet run, so the caller
 * decides between execute and enqueue. Paths resolve against the base URL set on the Retrofit
 * builder. Retrofit rejects a null map, and a map that holds null keys or values.
 */
package unnamed;

import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.BlackListReponse;
import dev.brasano.like4likepro.net.response.CreateCampaignResponse;
import dev.brasano.like4likepro.net.response.InvitedRewardResponse;
import dev.brasano.like4likepro.net.response.ListCampaignResponse;
import dev.brasano.like4likepro.net.response.ListViewerResponse;
import dev.brasano.like4likepro.net.response.LoginResponse;
import dev.brasano.like4likepro.net.response.RankListResponse;
import dev.brasano.like4likepro.net.response.SubViewResponse;
import dev.brasano.like4likepro.net.response.WatchVideoAdsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Returns the same response type as listMyCampaigns, so both lists can share handling code.
     */
    @POST("/campaign.getAllViewCampaignsV001")
    @FormUrlEncoded
    Call<ListCampaignResponse> listCampaigns(@FieldMap Map<String, String> body);

    @POST("/getBlackListV001")
    @FormUrlEncoded
    Call<BlackListReponse> getBlackList(@FieldMap Map<String, String> body);

    @POST("/getIAPItemsV001")
    @FormUrlEncoded
    Call<IapItemsResponse> getIapItems(@FieldMap Map<String, String> body);

    @POST("/getViewsSubsRankV001")
    @FormUrlEncoded
    Call<RankListResponse> getViewsSubsRank(@FieldMap Map<String, String> body);

    @POST("/users.logInvaaa3")
    @FormUrlEncoded
    Call<LoginResponse> logIn(@FieldMap Map<String, String> body);

    @POST("/campaign.getAllMyCampaignsV001")
    @FormUrlEncoded
    Call<ListCampaignResponse> listMyCampaigns(@FieldMap Map<String, String> body);

    @POST("/turnOffNotiInviteV001")
    @FormUrlEncoded
    Call<BaseResponse> turnOffInviteNotification(@FieldMap Map<String, String> body);

    @POST("/campaign.createNewV001")
    @FormUrlEncoded
    Call<CreateCampaignResponse> createCampaign(@FieldMap Map<String, String> body);

    @POST("/campaign.getListViewersV001")
    @FormUrlEncoded
    Call<ListViewerResponse> listViewers(@FieldMap Map<String, String> body);

    @POST("/campaign.subOrViewV001")
    @FormUrlEncoded
    Call<SubViewResponse> subOrView(@FieldMap Map<String, String> body);

    @POST("/iapV001")
    @FormUrlEncoded
    Call<IapResponse> iapVerify(@FieldMap Map<String, String> body);

    /**
     * With no leading slash, Retrofit appends this path to the base URL's path instead of
     * resolving it from the host root, unlike most endpoints here.
     */
    @POST("campaign.updateCampaignProgressV001")
    @FormUrlEncoded
    Call<BaseResponse> updateCampaignProgress(@FieldMap Map<String, String> body);

    @POST("/watchVideoCoinV001")
    @FormUrlEncoded
    Call<WatchVideoAdsResponse> watchVideoCoin(@FieldMap Map<String, String> body);

    @POST("/campaign.deleteV001")
    @FormUrlEncoded
    Call<BaseResponse> deleteCampaign(@FieldMap Map<String, String> body);

    /**
     * This path also has no leading slash, so it too resolves relative to the base URL's path.
     */
    @POST("reportCampaignV001")
    @FormUrlEncoded
    Call<BaseResponse> reportCampaign(@FieldMap Map<String, String> body);

    @POST("/inviteV001")
    @FormUrlEncoded
    Call<InvitedRewardResponse> invite(@FieldMap Map<String, String> body);
}
