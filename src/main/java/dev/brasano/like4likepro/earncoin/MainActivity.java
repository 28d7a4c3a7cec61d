/*
 * Pages campaigns into the list by a cursor: loadCampaigns sends one request at a time, onResponse
 * converts each CampaignResponse through CampaignResult.from, appends the rows and advances
 * lastCampaignId, and onError only clears the in-flight flag. The scroll listener asks for the
 * next page whenever the last row is visible, relying on the loading and hasMore guards to avoid
 * repeats. Start-up also sets the two daily alarms for DailyUpdateService, and each resume redraws
 * the stored coin balance.
 */
package dev.brasano.like4likepro.earncoin;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignInfo;
import dev.brasano.like4likepro.basemodel.CampaignResult;
import dev.brasano.like4likepro.earncoin.view.ListCampaignAdapter;
import dev.brasano.like4likepro.leaderboard.LeaderBoardActivity;
import dev.brasano.like4likepro.myaccount.newcampaign.NewCampaignActivity;
import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.CampaignResponse;
import dev.brasano.like4likepro.net.response.ListCampaignResponse;
import dev.brasano.like4likepro.service.DailyUpdateService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.Billing;
import unnamed.Callback;
import unnamed.ConnectionUtils;
import unnamed.PrefsStore;
import unnamed.Purchase;
import unnamed.SendErrorReportListener;

/**
 * Main screen: the campaigns of other users to like, paged from the backend, and the way to the
 * leaderboard, the new-campaign screen and the coin shop.
 */
public class MainActivity extends BaseActivity implements Callback {
    /**
     * Kept as a string because it is sent as the maxResult parameter; onResponse parses it back to
     * judge whether a page was full.
     */
    public static final String PAGE_SIZE = "10";

    public TextView coinView;
    public RecyclerView recyclerView;
    public ListCampaignAdapter<Object> adapter;
    /**
     * Cursor for the next page: empty for the first request, then the lastCampaignId of the latest
     * non-empty page.
     */
    public String lastCampaignId = "";
    /**
     * Set while a page request is in flight and cleared by both onResponse and onError, so
     * repeated scroll events send nothing extra.
     */
    public boolean loading = false;
    /**
     * Becomes false after a short page and stays false for the life of this activity.
     */
    public boolean hasMore = true;
    /**
     * Written only when Billing.purchase returns a purchase; read through the static
     * getLastPurchase.
     */
    public Purchase lastPurchase;

    public static Purchase getLastPurchase(MainActivity activity) {
        return activity.lastPurchase;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        coinView = findViewById(R.id.coin);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.rcvCampaigns);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ListCampaignAdapter<>(new ArrayList<CampaignInfo>(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // This fires on every scroll event while the last row shows. With no rows,
                // findLastVisibleItemPosition returns NO_POSITION (-1), which equals
                // getItemCount() - 1, so an empty list also matches.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadCampaigns();
                }
            }
        });
        findViewById(R.id.btnLeaderboard).setOnClickListener(v -> startActivity(new Intent(this, LeaderBoardActivity.class)));
        findViewById(R.id.btnNewCampaign).setOnClickListener(v -> startActivity(new Intent(this, NewCampaignActivity.class)));
        findViewById(R.id.btnBuyCoin).setOnClickListener(v -> buyCoin("coin_pack_1000"));
        // The first page is requested here with an empty cursor.
        loadCampaigns();
        scheduleDailyReminder();
    }

    /**
     * Starts DailyUpdateService every day at 10:00 and 17:00; each hour is its own request code, so
     * another start replaces the two alarms.
     */
    public final void scheduleDailyReminder() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        for (int hour : new int[] {10, 17}) {
            Calendar calendar = Calendar.getInstance();
            // The trigger is today at that hour; if the time has already passed, AlarmManager
            // fires the alarm at once and then every INTERVAL_DAY after it.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Recent Android versions require an explicit mutability flag on a PendingIntent.
            PendingIntent operation = PendingIntent.getService(this, hour,
                    new Intent(this, DailyUpdateService.class), PendingIntent.FLAG_IMMUTABLE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, operation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so a balance changed on another screen shows. The stored
        // value must parse as a long, and formatNumber then groups it, so 12345 shows as 12,345.
        coinView.setText(ConnectionUtils.formatNumber(BigInteger.valueOf(Long.valueOf(PrefsStore.getString("pref_user_point")))));
    }

    /**
     * Asks for the next page after lastCampaignId, unless one is on its way or the last was short.
     */
    public final void loadCampaigns() {
        if (loading || !hasMore) {
            return;
        }
        // Set before the request goes out so scroll events fired while it is pending return early.
        loading = true;
        // "0" and "0" ask for every country and category, and "1" is the order also passed to the
        // like screen.
        ApiClient.requestCampaign("0", "0", lastCampaignId, PAGE_SIZE, "1", this);
    }

    @Override
    public void onResponse(BaseResponse response) {
        // The reply is assumed to be the page that loadCampaigns asked for.
        ListCampaignResponse page = (ListCampaignResponse) response;
        loading = false;
        List<CampaignInfo> campaigns = new ArrayList<>();
        for (CampaignResponse campaign : page.campaigns) {
            campaigns.add(CampaignResult.from(campaign, this));
        }
        // A full page means more may follow: 10 rows keeps hasMore true, while 7 rows ends paging.
        hasMore = campaigns.size() == Integer.parseInt(PAGE_SIZE);
        // An empty page leaves the cursor as it was.
        if (!campaigns.isEmpty()) {
            lastCampaignId = page.lastCampaignId;
        }
        adapter.appendCampaigns(campaigns);
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        // hasMore is left unchanged, so the next scroll to the bottom tries the same page again.
        loading = false;
        showErrorMessage(errorMessage);
    }

    /**
     * Opens the like screen for a tapped campaign, with all categories and countries.
     */
    public static void openLikeScreen(MainActivity activity, CampaignInfo campaignInfo) {
        Intent intent = new Intent(activity, LikeActivity.class);
        intent.putExtra("campaignInfo", campaignInfo);
        // Category and country 0 mean all, the same filter the main list requests with.
        intent.putExtra("orderBy", "1");
        intent.putExtra("category_value", 0);
        intent.putExtra("country_value", 0);
        intent.putExtra("isLiked", false);
        activity.startActivity(intent);
    }

    /**
     * Buys a coin pack through the store; a purchase that doesn't go through shows the error dialog.
     */
    public final void buyCoin(String sku) {
        Purchase purchase = Billing.purchase(this, sku);
        // A null purchase is treated as failed and shows the error dialog; lastPurchase keeps its
        // earlier value.
        if (purchase == null) {
            showBuyCoinErrorDialog();
        } else {
            lastPurchase = purchase;
        }
    }

    public final void showBuyCoinErrorDialog() {
        // Reuses the create-campaign dialog layout and replaces its text with the coin error.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_create_campaign, null);
        ((TextView) view.findViewById(R.id.tvContent)).setText(R.string.buy_coin_error);
        Dialog dialog = new AlertDialog.Builder(this).setTitle(R.string.buy_coin).setView(view).create();
        dialog.show();
        // The layout's agree button is relabelled as send and given the dialog, so the report
        // listener can work with it.
        Button btnSend = view.findViewById(R.id.btnAgree);
        btnSend.setText(R.string.send);
        btnSend.setOnClickListener(new SendErrorReportListener(this, dialog));
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
    }
}
