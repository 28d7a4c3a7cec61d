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

/**
 * Every endpoint is a form-encoded POST that takes its fields as a string map and returns an
 * ApiCall typed to its response class.
 */
public interface ApiService {
    /**
     * The server sees only the path string, so renaming a method leaves its endpoint unchanged,
     * and editing a path changes the request even when the method name stays the same.
     */
    @PostPath("/campaign.getAllViewCampaignsV001")
    @FormEncoded
    ApiCall<ListCampaignResponse> listCampaigns(@FormFields Map<String, String> body);

    @PostPath("/getBlackListV001")
    @FormEncoded
    ApiCall<BlackListReponse> getBlackList(@FormFields Map<String, String> body);

    @PostPath("/getIAPItemsV001")
    @FormEncoded
    ApiCall<IapItemsResponse> getIapItems(@FormFields Map<String, String> body);

    @PostPath("/getViewsSubsRankV001")
    @FormEncoded
    ApiCall<RankListResponse> getViewsSubsRank(@FormFields Map<String, String> body);

    @PostPath("/users.logInvaaa3")
    @FormEncoded
    ApiCall<LoginResponse> logIn(@FormFields Map<String, String> body);

    @PostPath("/campaign.getAllMyCampaignsV001")
    @FormEncoded
    ApiCall<ListCampaignResponse> listMyCampaigns(@FormFields Map<String, String> body);

    @PostPath("/turnOffNotiInviteV001")
    @FormEncoded
    ApiCall<BaseResponse> turnOffInviteNotification(@FormFields Map<String, String> body);

    @PostPath("/campaign.createNewV001")
    @FormEncoded
    ApiCall<CreateCampaignResponse> createCampaign(@FormFields Map<String, String> body);

    @PostPath("/campaign.getListViewersV001")
    @FormEncoded
    ApiCall<ListViewerResponse> listViewers(@FormFields Map<String, String> body);

    @PostPath("/campaign.subOrViewV001")
    @FormEncoded
    ApiCall<SubViewResponse> subOrView(@FormFields Map<String, String> body);

    @PostPath("/iapV001")
    @FormEncoded
    ApiCall<IapResponse> iapVerify(@FormFields Map<String, String> body);

    @PostPath("campaign.updateCampaignProgressV001")
    @FormEncoded
    ApiCall<BaseResponse> updateCampaignProgress(@FormFields Map<String, String> body);

    @PostPath("/watchVideoCoinV001")
    @FormEncoded
    ApiCall<WatchVideoAdsResponse> watchVideoCoin(@FormFields Map<String, String> body);

    @PostPath("/campaign.deleteV001")
    @FormEncoded
    ApiCall<BaseResponse> deleteCampaign(@FormFields Map<String, String> body);

    @PostPath("reportCampaignV001")
    @FormEncoded
    ApiCall<BaseResponse> reportCampaign(@FormFields Map<String, String> body);

    @PostPath("/inviteV001")
    @FormEncoded
    ApiCall<InvitedRewardResponse> invite(@FormFields Map<String, String> body);
}
