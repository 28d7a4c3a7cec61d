package unnamed;

import android.os.Handler;
import android.os.Looper;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.SubExApplication;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend. Its base URL is the "backend.url" system property when set, else the backend_url
 * setting; replies are delivered on the main thread.
 */
public class ApiClient {
    public static ApiService api = new Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", SubExApplication.appContext.getString(R.string.backend_url)))
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build()
            .create(ApiService.class);

    /**
     * The parameters every signed-in request carries: the stored access token and user id.
     */
    public static Map<String, String> newParams() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", PrefsStore.getString("pref_app_token"));
        params.put("userId", PrefsStore.getString("pref_user_id"));
        return params;
    }

    public static void login(String email, String userId, String secureEmail, String avatar, String displayName,
                             Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("userId", userId);
        params.put("secureEmail", secureEmail);
        params.put("thumbUrl", avatar);
        params.put("displayName", displayName);
        RequestHelper.enqueue(callback, api.logIn(params));
    }

    /**
     * Asks for up to maxResult campaigns of other users after lastCampaignId, filtered by country
     * and category ("0" is all).
     */
    public static void requestCampaign(String countryId, String type, String lastCampaignId, String maxResult,
                                       String orderBy, Callback callback) {
        Map<String, String> params = newParams();
        params.put("countryId", countryId);
        params.put("type", type);
        params.put("lastCampaignId", lastCampaignId);
        params.put("maxResult", maxResult);
        params.put("orderBy", orderBy);
        RequestHelper.enqueue(callback, api.listCampaigns(params));
    }
}
