/*
 * Shows one like campaign (video title, id, owner, thumbnail, category, country and reward), sends
 * the user to the video in the YouTube app or a browser, then checks the like when the screen
 * comes back to the front. onCreate reads the campaign and filters from the launching intent and
 * resumes any unfinished wait stored under "time_counter". Unless a like is already pending, it
 * also starts a subscription check through checkSubscription. Listener and callback classes in
 * another package reach the activity's state through the static accessors; for example, a
 * next-campaign reply is handled by NextCampaignCallback, and setCampaign refills the views and
 * checks again. openYoutubeVideo sets likePending before leaving, and onResume clears it and runs
 * the like check once; on newer Android versions the overlay permission must be granted before the
 * video opens.
 */
package dev.brasano.like4likepro.earncoin;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.squareup.picasso.Picasso;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.SubExApplication;
import dev.brasano.like4likepro.basemodel.CampaignInfo;
import dev.brasano.like4likepro.basemodel.CampaignResult;
import dev.brasano.like4likepro.service.ResumeAppService;

import java.math.BigInteger;
import java.util.Map;

import unnamed.AccountSearchCallback;
import unnamed.AdEventListener;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AgreeClickListener;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ButtonClickListener;
import unnamed.CancelClickListener;
import unnamed.CheckLikeCallback;
import unnamed.CloseClickListener;
import unnamed.ConnectionUtils;
import unnamed.CountdownTimerTask;
import unnamed.LikeFailedClickListener;
import unnamed.LikeVideoCallback;
import unnamed.NavigationClickListener;
import unnamed.NextCampaignCallback;
import unnamed.PrefsStore;
import unnamed.QuickLikeCallback;
import unnamed.ReportClickListener;
import unnamed.RequestHelper;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.SubscriptionManager;
import unnamed.VideoAd;
import unnamed.VideoAdImpl;

/**
 * Like Activity
 * Necessary UI for giving/get like
 */
public class LikeActivity extends BaseActivity {

    public Context mContext;
    public TextView videoNameView;
    public TextView videoIdView;
    public TextView userNameView;
    public TextView timeCountView;
    public ImageView thumbnail;
    public TextView coinView;
    public CountDownTimer countDownTimer;
    public Button skipButton;
    public Button otherVideoButton;
    public Button likeButton;
    public Button tutorialButton;

    /**
     * Holds the largest int as text until onCreate replaces it with the launching campaign's id;
     * callbacks read and replace it through getCampaignKey and setCampaignKey.
     */
    public String campaignKey = String.valueOf(Integer.MAX_VALUE);
    public String campaignId;
    public String videoId = "";

    public TextView tvCategory;
    public TextView tvCountry;
    public TextView tvCoin;
    /**
     * Wait length in seconds; onCreate overrides it from "pref_timer", and the countdown uses it
     * in milliseconds.
     */
    public int timerSeconds = 60;
    public boolean campaignLoading = false;
    /**
     * Compared with campaignId in onLikeClicked: when they match, the quick-mode request is
     * skipped and the video opens directly.
     */
    public String lastCampaignId = "";
    public CampaignInfo campaignInfo;

    public VideoAd adLoader;
    public AdListener adListener = new AdEventListener(this);
    /**
     * Replaced in onCreate by the "orderBy" extra, then sent with every next-campaign request and
     * forwarded to the overlay service.
     */
    public String orderBy = "1";
    public String typeDisplay = "", countryDisplay = "";
    public int categoryValue = 0, countryValue = 0;
    /**
     * wasLiked keeps the "isLiked" value the screen was opened with, while likePending is cleared
     * once onResume has started its check.
     */
    public boolean wasLiked = false;
    public boolean likePending = false;

    /**
     * One listener is shared by the skip, other-video, like and tutorial buttons.
     */
    public View.OnClickListener clickListener = new ButtonClickListener(this);
    /**
     * likeCheckCallback is used after returning from the video, and subscribeCallback whenever a
     * campaign is shown or first loaded.
     */
    public ResultCallback<Boolean> likeCheckCallback = new CheckLikeCallback(this);
    public ResultCallback<Boolean> subscribeCallback = new AccountSearchCallback(this);

    // Accessors used by the listener and callback classes
    public static CountDownTimer setCountDownTimer(LikeActivity activity, CountDownTimer timer) {
        activity.countDownTimer = timer;
        return timer;
    }

    public static CountDownTimer getCountDownTimer(LikeActivity activity) {
        return activity.countDownTimer;
    }

    public static void callShowLikeNoticeDialog(LikeActivity activity) {
        activity.showLikeNoticeDialog();
    }

    public static void callOnLikeClicked(LikeActivity activity) {
        activity.onLikeClicked();
    }

    public static VideoAd getActivityAdLoader(LikeActivity activity) {
        return activity.adLoader;
    }

    public static String getTag(LikeActivity activity) {
        return activity.TAG;
    }

    public static String getCampaignId(LikeActivity activity) {
        return activity.campaignId;
    }

    public static void callOpenYoutubeVideo(LikeActivity activity) {
        activity.openYoutubeVideo();
    }

    public static TextView getTimeCountView(LikeActivity activity) {
        return activity.timeCountView;
    }

    public static int getTimerSeconds(LikeActivity activity) {
        return activity.timerSeconds;
    }

    public static TextView getCoinView(LikeActivity activity) {
        return activity.coinView;
    }

    public static void callShowLikeFailedDialog(LikeActivity activity) {
        activity.showLikeFailedDialog();
    }

    public static void callOpenLikeRequest(LikeActivity activity) {
        activity.openLikeRequest();
    }

    public static Button getLikeButton(LikeActivity activity) {
        return activity.likeButton;
    }

    public static Button getSkipButton(LikeActivity activity) {
        return activity.skipButton;
    }

    public static Context getActivityContext(LikeActivity activity) {
        return activity.mContext;
    }

    public static String getCampaignKey(LikeActivity activity) {
        return activity.campaignKey;
    }

    public static boolean isCampaignLoading(LikeActivity activity) {
        return activity.campaignLoading;
    }

    public static String setLastCampaignId(LikeActivity activity, String lastCampaignId) {
        activity.lastCampaignId = lastCampaignId;
        return lastCampaignId;
    }

    public static void deliverMessage(LikeActivity activity, String message) {
        activity.showMessage(message);
    }

    public static String setCampaignKey(LikeActivity activity, String campaignKey) {
        activity.campaignKey = campaignKey;
        return campaignKey;
    }

    /*
     * Request the next campaign for the selected country and category
     */
    public static void loadNextCampaign(LikeActivity activity, String campaignKey) {
        activity.showLoading(activity.getString(R.string.loading), false);
        // Country and category ints become strings by concatenation, so countryValue 3 and
        // categoryValue 0 are sent as "3" and "0"; NextCampaignCallback handles the reply.
        ApiClient.requestCampaign("" + activity.countryValue, "" + activity.categoryValue, campaignKey, "1",
                activity.orderBy, new NextCampaignCallback(activity));
    }

    public static void callSetCampaign(LikeActivity activity, CampaignResult result) {
        activity.setCampaign(result);
    }

    public static boolean setCampaignLoading(LikeActivity activity, boolean loading) {
        activity.campaignLoading = loading;
        return loading;
    }

    public static void callShowStatus(LikeActivity activity, int status) {
        activity.showMessage(status);
    }

    public static void callLoadAd(LikeActivity activity) {
        activity.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);

        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        Intent intent = getIntent();
        // The launching intent must carry a CampaignInfo under "campaignInfo"; campaignKey and
        // campaignId both start from its id.
        campaignInfo = (CampaignInfo) intent.getSerializableExtra("campaignInfo");
        campaignKey = campaignInfo.getCampagnId();
        orderBy = intent.getStringExtra("orderBy");
        typeDisplay = campaignInfo.getTypeDisplay();
        countryDisplay = campaignInfo.getCountryDisplay();
        categoryValue = intent.getIntExtra("category_value",0);
        countryValue = intent.getIntExtra("country_value",0);
        // "isLiked" true means the user already left to like, so onResume runs the like check and
        // the subscription check at the end of onCreate is skipped.
        likePending = intent.getBooleanExtra("isLiked", false);
        wasLiked = likePending;

        //points
        String pointsValue = PrefsStore.getString("pref_user_point");
        coinView = findViewById(R.id.coin);
        // The stored points string is parsed as a long before formatting, so "1500" is shown in
        // ConnectionUtils' number format.
        coinView.setText(ConnectionUtils.formatNumber(BigInteger.valueOf(Long.valueOf(pointsValue))));
        thumbnail = findViewById(R.id.thumbnail);
        videoNameView = findViewById(R.id.video_name);
        videoIdView = findViewById(R.id.video_id);
        userNameView = findViewById(R.id.userName);
        otherVideoButton = findViewById(R.id.other_video);
        likeButton = findViewById(R.id.like);
        skipButton = findViewById(R.id.skip);
        skipButton.setOnClickListener(clickListener);
        otherVideoButton.setOnClickListener(clickListener);
        likeButton.setOnClickListener(clickListener);
        tutorialButton = findViewById(R.id.btn_tutorial);
        tutorialButton.setOnClickListener(clickListener);

        timeCountView = findViewById(R.id.time_count);
        tvCategory = findViewById(R.id.tvCategory);
        tvCategory.setText(typeDisplay);
        tvCountry = findViewById(R.id.tvCountry);
        tvCountry.setText(countryDisplay);
        tvCoin = findViewById(R.id.tvCoin);
        // The reward label is fixed at "10" for every campaign shown here.
        tvCoin.setText("10");

        //AdView
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        String timer = PrefsStore.getString("pref_timer");
        // A "pref_timer" value of "30" gives a 30-second wait, and an empty value gives 60.
        timerSeconds = timer.isEmpty() ? 60 : Integer.valueOf(timer);

        videoId = campaignInfo.getSourceId();
        campaignId = campaignInfo.getCampagnId();
        videoNameView.setText(Html.fromHtml(campaignInfo.getSourceName()));
        videoIdView.setText(campaignInfo.getSourceId());
        userNameView.setText(campaignInfo.getUserName());

        if (!TextUtils.isEmpty(campaignInfo.getThumb()))
            Picasso.with(mContext).load(campaignInfo.getThumb()).into(thumbnail, null);

        // The listener is attached before the first load, so load events from that first request
        // reach AdEventListener.
        adLoader = ServiceLocator.getAdLoader(mContext);
        ((VideoAdImpl) adLoader).setAdListener(adListener);
        loadAd();

        // "time_counter" holds the wait's start time in milliseconds, which lets a reopened screen
        // resume the remaining time.
        String prefTimeCounter = PrefsStore.getString("time_counter");
        if (prefTimeCounter != null && prefTimeCounter.length() > 0) {
            long time = System.currentTimeMillis();
            long prefTime = Long.valueOf(prefTimeCounter);
            long gap = time - prefTime;

            // Example: with timerSeconds 60 and a start 20 000 ms ago, gap is 20 000 and the timer
            // runs 40 000 ms more with 1-second ticks. A gap of zero or less, or of 60 000 or
            // more, starts no timer.
            if (gap > 0 && gap < timerSeconds * 1000) {
                countDownTimer = new CountdownTimerTask(this, timerSeconds * 1000 - gap, 1000);
                countDownTimer.start();
                // While the wait runs, skip is shown and like is hidden.
                skipButton.setVisibility(View.VISIBLE);
                likeButton.setVisibility(View.INVISIBLE);
            }
        }
        if(!likePending)
            checkSubscription(subscribeCallback);
    }

    @Override
    public void onDestroy() {
        // The wait's start stays under "time_counter", so a reopened screen resumes the rest of it.
        if (countDownTimer != null) {
            // Cancelling keeps ticks from reaching the views of a destroyed screen.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overlay service started by startOverlayService is stopped once the app is in front
        // again.
        stopService(new Intent(mContext, ResumeAppService.class));
        if (likePending && videoId != null && videoId.length() > 0) {
            // Clearing the flag before the check means a later resume does not repeat it. An empty
            // videoId skips the check and leaves the flag set.
            likePending = false;
            checkSubscription(likeCheckCallback);
        }

    }

    public final void setCampaign(CampaignResult campaign){
        // A null result is ignored, leaving the current campaign and campaignLoading unchanged.
        if(campaign != null){
            // The result replaces campaignInfo, so later overlay-service starts carry this
            // campaign rather than the one the screen opened with.
            campaignInfo = campaign;
            campaignLoading = false;
            videoId = campaign.getSourceId();
            campaignId = campaign.getCampagnId();
            // Unlike onCreate, the source name is set as plain text without Html.fromHtml.
            videoNameView.setText(campaign.getSourceName());
            videoIdView.setText(campaign.getSourceId());
            userNameView.setText(campaign.getUserName());
            tvCountry.setText(campaign.getCountryDisplay());
            tvCategory.setText(campaign.getTypeDisplay());

            if(!TextUtils.isEmpty(campaign.getThumb()))
                Picasso.with(mContext).load(campaign.getThumb()).into(thumbnail, null);
            else {
                // A pending load is cancelled and the image is cleared, so the previous video's
                // thumbnail neither stays nor arrives late.
                Picasso.with(mContext).cancelRequest(thumbnail);
                thumbnail.setImageDrawable(null);
            }

            // videoId is assigned above before this call because checkSubscription reads it.
            checkSubscription(subscribeCallback);
        }
    }

    public final void checkSubscription(ResultCallback<Boolean> callback){
        // The signed-in account is pushed to the application when one exists, then
        // SubscriptionManager checks the current videoId and reports to the given callback.
        GoogleSignInAccount account = ServiceLocator.getLastSignedInAccount(this);
        if (account != null) {
            SubExApplication.setAccount(account.getAccount());
        }
        SubscriptionManager.getInstance(SubExApplication.youTubeHelper).subscribe(videoId, callback);
    }

    /*
     * Like process
     */
    public final void onLikeClicked() {
        String config = PrefsStore.getString("pref_config_quickmode");
        // Quick mode runs only when "pref_config_quickmode" is "1" and this campaign is not
        // lastCampaignId. For example, a setting of "0" always opens the video directly.
        if (lastCampaignId.equals(campaignId) || !config.equals("1")) {
            hideLoading();
            openYoutubeVideo();
        } else {
            if (ConnectionUtils.isConnected(mContext)) {
                showLoading(getString(R.string.loading), false);
                Map<String, String> params = ApiClient.newParams();
                params.put("campaignId", campaignId);
                params.put("thumbUrl", PrefsStore.getString("pref_account_thumb_url"));
                params.put("userName", PrefsStore.getString("pref_channel_name"));
                // The quick request sends the campaign id, the stored account thumbnail URL and
                // the channel name; QuickLikeCallback handles the reply.
                RequestHelper.enqueue(new QuickLikeCallback(this), ApiClient.api.subOrView(params));
            } else
                Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    public final void openLikeRequest() {
        //send like request
        String sourceLink = "https://www.youtube.com/watch?v=" + videoId;
        Map<String, String> params = ApiClient.newParams();
        params.put("campaignId", campaignId);
        params.put("videoId", videoId);
        params.put("videoUrl", sourceLink);
        RequestHelper.enqueue(new LikeVideoCallback(this), ApiClient.api.subOrView(params));
    }

    /**
     * load ad to view
     */
    public final void loadAd() {
        // Each call builds a fresh request; it runs once from onCreate and again whenever
        // callLoadAd is used.
        AdRequest request = new AdRequest.Builder().build();
        ((VideoAdImpl) adLoader).load("ca-app-pub-0000000000000000/0000000000", request);
    }

    public final void showLikeNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The campaign-creation dialog layout is reused, with its text replaced by the before-like
        // notice.
        View dialogView = inflater.inflate(R.layout.dialog_create_campaign, null);

        Button btnAgree = dialogView.findViewById(R.id.btnAgree);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        TextView tvContent = dialogView.findViewById(R.id.tvContent);
        tvContent.setText(R.string.before_like_notice);

        builder.setTitle(R.string.attention);
        builder.setView(dialogView);

        final Dialog dialog = builder.create();

        // Display the custom alert dialog on interface
        dialog.show();

        // The listeners are attached after show, and each receives the dialog so it can act on it
        // when tapped.
        btnAgree.setOnClickListener(new AgreeClickListener(this, dialog));
        btnCancel.setOnClickListener(new CancelClickListener(this, dialog));
    }

    /*
     * Open browser to youtube and like
     */
    public final void openYoutubeVideo() {
        // When the overlay permission is missing, the user is sent to settings and the method
        // returns without setting likePending or leaving the app.
        boolean canOverlay = startOverlayService(mContext, true);
        if (!canOverlay)
            return;
        // Set before leaving, so onResume knows to check the like on return.
        likePending = true;
        String youtubeURL = String.format("http://www.youtube.com/video/%s", videoId);
        try {
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
            // The YouTube app is tried first. If it is not installed, ActivityNotFoundException
            // falls back to any app that can view the link.
            youtubeIntent.setPackage("com.google.android.youtube");
            youtubeIntent.setData(Uri.parse(youtubeURL));
            this.startActivity(youtubeIntent);
        } catch (ActivityNotFoundException e) {
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
            youtubeIntent.setData(Uri.parse(youtubeURL));
            this.startActivity(youtubeIntent);
        }
    }

    /*
     * Report for invalid videos or user is't in search result
     */
    public final void showLikeFailedDialog() {
        // This dialog uses the support-library builder and mContext, while the notice dialog uses
        // the platform builder.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog_like_failed, null);

        Button btnClose = dialogView.findViewById(R.id.close);
        TextView title = dialogView.findViewById(R.id.title);
        title.setText("Like Video Fail");

        TextView content = dialogView.findViewById(R.id.content);
        content.setText(R.string.like_failed_notice);

        Button btnHelp = dialogView.findViewById(R.id.like);
        builder.setView(dialogView);

        final Dialog dialog = builder.create();
        dialog.show();

        // Report, help (the view with id like) and close each get their own listener with the
        // dialog.
        dialogView.findViewById(R.id.btnReport).setOnClickListener(new ReportClickListener(this, dialog));
        btnHelp.setOnClickListener(new LikeFailedClickListener(this, dialog));
        btnClose.setOnClickListener(new CloseClickListener(this, dialog));
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 100 is the request code startOverlayService uses for the overlay settings screen. On
        // return it tries again without asking, so the service starts only if permission was
        // granted; the video itself is not reopened here.
        if (requestCode == 100) {
            startOverlayService(mContext, false);
        }
    }

    /**
     * @param context
     * @return true: enough permission to open the service
     * false: the process should be waited for user interaction
     */
    @SuppressLint("NewApi")
    public final boolean startOverlayService(Context context, boolean requestPermision) {
        // Up to Android 5.1 no overlay permission is checked, and the service also receives the
        // category and country labels and values.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent intentService = new Intent(context, ResumeAppService.class);
            intentService.putExtra("campaignInfo", campaignInfo);
            intentService.putExtra("orderBy", orderBy);
            intentService.putExtra("category", campaignInfo.getTypeDisplay());
            intentService.putExtra("category_value", categoryValue);
            intentService.putExtra("country", campaignInfo.getCountryDisplay());
            intentService.putExtra("country_value", countryValue);
            mContext.startService(intentService);
            return true;
        } else {
            // From Android 6.0, the service gets only the campaign and orderBy extras, and only
            // when this app may draw overlays.
            if (Settings.canDrawOverlays(context)) {
                Intent intentService = new Intent(context, ResumeAppService.class);
                intentService.putExtra("campaignInfo", campaignInfo);
                intentService.putExtra("orderBy", orderBy);
                mContext.startService(intentService);
                return true;
            } else {
                // The settings screen for this package opens only when the caller asks for it; the
                // onActivityResult retry passes false so it never loops back.
                if (requestPermision) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.getPackageName()));
                    startActivityForResult(intent, 100);
                }
                return false;
            }
        }
    }

}
