package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.SearchResultSnippet;
import com.google.api.services.youtube.model.ThumbnailDetails;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoGetRatingResponse;
import com.google.api.services.youtube.model.VideoListResponse;
import com.google.api.services.youtube.model.VideoRating;
import com.google.api.services.youtube.model.VideoSnippet;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.SubExApplication;
import dev.brasano.like4likepro.basemodel.CampaignResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The YouTube Data API lookups of one account: whether it liked a video, a video by id, and a
 * text search by pages. Each lookup runs in the background; its callback hears onStart on the main
 * thread first, then onResult or onError on the main thread. The API root is the "youtube.url"
 * system property when set, else the youtube_url setting.
 */
public class SubscriptionManager {
    public static SubscriptionManager instance;

    public final YouTubeHelper helper;
    public final YouTube youtube;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(
            new NamedThreadFactory("youtube-lookup", true));
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SubscriptionManager(YouTubeHelper helper) {
        this.helper = helper;
        String rootUrl = System.getProperty("youtube.url");
        if (TextUtils.isEmpty(rootUrl)) {
            rootUrl = SubExApplication.appContext.getString(R.string.youtube_url);
        }
        youtube = new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), helper)
                .setRootUrl(rootUrl)
                .setApplicationName("like4likepro")
                .build();
    }

    /**
     * The manager of the given account credential; a different credential gets a new manager.
     */
    public static synchronized SubscriptionManager getInstance(YouTubeHelper helper) {
        if (instance == null || instance.helper != helper) {
            instance = new SubscriptionManager(helper);
        }
        return instance;
    }

    /**
     * Reports true when this account has liked the video, false otherwise.
     */
    public void subscribe(final String videoId, ResultCallback<Boolean> callback) {
        run(callback, nextPageToken -> {
            VideoGetRatingResponse response = youtube.videos()
                    .getRating(Collections.singletonList(videoId)).execute();
            if (response.getItems() != null) {
                for (VideoRating rating : response.getItems()) {
                    if (videoId.equals(rating.getVideoId()) && "like".equals(rating.getRating())) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /**
     * Looks a video up by its id; reports it as a one-item list, or an empty list when unknown.
     */
    public void searchCampaigns(final String videoId, ResultCallback<List<CampaignResult>> callback) {
        run(callback, nextPageToken -> {
            VideoListResponse response = youtube.videos().list(Collections.singletonList("snippet"))
                    .setId(Collections.singletonList(videoId)).execute();
            List<CampaignResult> results = new ArrayList<>();
            if (response.getItems() != null) {
                for (Video video : response.getItems()) {
                    VideoSnippet snippet = video.getSnippet();
                    results.add(toCampaign(video.getId(), snippet.getTitle(), snippet.getChannelTitle(),
                            snippet.getThumbnails()));
                }
            }
            return results;
        });
    }

    /**
     * Searches videos by text, ten a page; an empty pageToken asks for the first page. The
     * callback's TaskInfo carries the token of the next page, null on the last one.
     */
    public void loadMoreCampaigns(final String query, final String pageToken,
                                  ResultCallback<List<CampaignResult>> callback) {
        run(callback, nextPageToken -> {
            SearchListResponse response = youtube.search().list(Collections.singletonList("snippet"))
                    .setQ(query)
                    .setType(Collections.singletonList("video"))
                    .setMaxResults(10L)
                    .setPageToken(TextUtils.isEmpty(pageToken) ? null : pageToken)
                    .execute();
            List<CampaignResult> results = new ArrayList<>();
            if (response.getItems() != null) {
                for (SearchResult item : response.getItems()) {
                    SearchResultSnippet snippet = item.getSnippet();
                    results.add(toCampaign(item.getId().getVideoId(), snippet.getTitle(),
                            snippet.getChannelTitle(), snippet.getThumbnails()));
                }
            }
            nextPageToken[0] = response.getNextPageToken();
            return results;
        });
    }

    /**
     * A campaign for a video: its id, title, channel name and default thumbnail.
     */
    public static CampaignResult toCampaign(String id, String title, String channelTitle, ThumbnailDetails thumbnails) {
        CampaignResult result = new CampaignResult();
        result.sourceId = id;
        result.sourceName = title;
        result.userName = channelTitle;
        if (thumbnails != null && thumbnails.getDefault() != null) {
            result.thumb = thumbnails.getDefault().getUrl();
        }
        return result;
    }

    /**
     * One lookup; it may set nextPageToken[0] for the TaskInfo.
     */
    public interface Work<T> {
        T call(String[] nextPageToken) throws Exception;
    }

    /**
     * Calls onStart, then runs the work in the background and reports its result or error on the
     * main thread.
     */
    public <T> void run(final ResultCallback<T> callback, final Work<T> work) {
        callback.onStart();
        executor.execute(() -> {
            String[] nextPageToken = new String[1];
            try {
                T result = work.call(nextPageToken);
                mainHandler.post(() -> callback.onResult(result, new TaskInfo(nextPageToken[0])));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        });
    }
}
