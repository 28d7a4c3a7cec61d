/*
 * Lets the user find a video to promote. Input from the keyboard action or the search button
 * reaches searchFromInput, which either searches by an id taken from a URL or runs a paged text
 * search through SubscriptionManager. Results come back through searchCallback and
 * loadMoreCallback, and a scroll listener can ask for more pages; nextPageToken, searchQuery and
 * isLoading carry this paging state between those pieces. Tapping a result opens
 * CreateCampaignActivity with it and closes this screen, and searchMode from prefs decides whether
 * text search is allowed.
 */
package dev.brasano.like4likepro.myaccount.newcampaign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.SubExApplication;
import dev.brasano.like4likepro.basemodel.CampaignResult;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CampaignItemClickListener;
import unnamed.ConnectionUtils;
import unnamed.LoadMoreResultCallback;
import unnamed.LoadMoreScrollListener;
import unnamed.PrefsStore;
import unnamed.ResultCallback;
import unnamed.SearchButtonListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchResultCallback;
import unnamed.SpacingItemDecoration;
import unnamed.SubscriptionManager;

public class NewCampaignActivity extends BaseActivity {
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.rcvCampaignResult)
    public RecyclerView recyclerView;
    @BindView(R.id.pbLoadMore)
    public ProgressBar pbLoadMore;
    @BindView(R.id.tvGuide)
    public TextView tvGuide;
    @BindView(R.id.btnSearch)
    public Button btnSearch;
    public NewCampaignAdapter campaignAdapter;
    /**
     * Paging cursor sent with every text-search request; starts empty.
     */
    public String nextPageToken = "";
    public String searchQuery = "";
    /**
     * Set true when a page request is sent and false when a URL search starts.
     */
    public boolean isLoading = false;
    public String searchMode = "1";
    /**
     * Each callback is built once per activity and reused for every request of its kind.
     */
    public ResultCallback searchCallback = new SearchResultCallback(this);
    public ResultCallback loadMoreCallback = new LoadMoreResultCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_campaign);
        ButterKnife.bind(this);
        // Mode "0" accepts only video URLs and shows a guide for getting one; any other value also
        // allows text search. The pref must be non-null or equals throws.
        searchMode = PrefsStore.getString("pref_search_mode");
        if (searchMode.equals("0")) {
            searchView.setQueryHint(getString(R.string.hint_new_video_campaign));
            tvGuide.setText(getString(R.string.get_video_url_guide));
            tvGuide.setVisibility(View.VISIBLE);
        } else {
            searchView.setQueryHint(getString(R.string.hint_new_video_campaign_searchall));
            tvGuide.setVisibility(View.GONE);
        }
        searchView.setFocusable(true);
        searchView.setIconifiedByDefault(false);
        searchView.requestFocusFromTouch();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The SearchView's inner EditText is fetched by id so the keyboard's search action can be
        // caught; the button listener receives the same field.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        btnSearch.setOnClickListener(new SearchButtonListener(this, searchEditText));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(SubExApplication.appContext));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        campaignAdapter = new NewCampaignAdapter(new ArrayList<CampaignResult>(), this);
        campaignAdapter.itemClickListener = new CampaignItemClickListener(this);
        recyclerView.setAdapter(campaignAdapter);
    }

    /**
     * Starts a search and returns true only when extractVideoId finds an id in query; an empty id
     * means the input is treated as not a video link and nothing is sent.
     */
    public final boolean searchByUrl(String query) {
        String campId = ConnectionUtils.extractVideoId(query);
        if (!campId.isEmpty()) {
            isLoading = false;
            SubscriptionManager.getInstance(SubExApplication.youTubeHelper).searchCampaigns(campId, searchCallback);
            return true;
        }
        return false;
    }

    /**
     * finish() removes this screen, so leaving the create screen does not return to these results.
     */
    public final void openCreateCampaign(CampaignResult campaignResult) {
        Intent intent = new Intent(this, CreateCampaignActivity.class);
        intent.putExtra("intent_key_camp_info", campaignResult);
        startActivity(intent);
        finish();
    }

    /**
     * Marks a request as in flight, then asks for the page after nextPageToken for searchQuery;
     * loadMoreCallback handles the reply.
     */
    public final void loadNextPage() {
        isLoading = true;
        SubscriptionManager.getInstance(SubExApplication.youTubeHelper).loadMoreCampaigns(searchQuery, nextPageToken, loadMoreCallback);
    }

    // In mode "0" the input must be a video URL; otherwise a non-URL input is searched as text.
    public static void searchFromInput(NewCampaignActivity activity, String str) {
        // Example: in mode "1" a plain phrase with no video id is stored as searchQuery and a page
        // request follows; in mode "0" the same input only shows invalid_video_url.
        if (activity.searchMode.equals("0")) {
            if (!activity.searchByUrl(str)) {
                activity.showMessage(R.string.invalid_video_url);
            }
        } else if (!activity.searchByUrl(str)) {
            activity.searchQuery = str;
            activity.loadNextPage();
        }
    }

    public static void openCreateCampaign(NewCampaignActivity activity, CampaignResult campaignResult) {
        activity.openCreateCampaign(campaignResult);
    }

    /**
     * Exposes BaseActivity's TAG to classes outside the activity.
     */
    public static String getTag(NewCampaignActivity activity) {
        return activity.TAG;
    }

    public static void showMessage(NewCampaignActivity activity, String str) {
        activity.showMessage(str);
    }
}
