/*
 * Service that floats a widget over the screen through an OverlayController. Each start reads the
 * campaign and filter extras, loads the watch time from preferences and inflates the widget. It
 * wraps the widget in an OverlayItemView and attaches it to the window with the close and thumb
 * views, then starts a WatchVideoTimer for that many seconds. ResumeClickListener and
 * WatchVideoTimer receive this instance, and the static accessors expose its fields.
 * dismissService stops the service, and onDestroy detaches every overlay view and cancels the
 * timer.
 */
package dev.brasano.like4likepro.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignInfo;

import unnamed.OverlayController;
import unnamed.OverlayItemView;
import unnamed.OverlayListener;
import unnamed.PrefsStore;
import unnamed.ResumeClickListener;
import unnamed.WatchVideoTimer;

public class ResumeAppService extends Service implements OverlayListener {
    public TextView noteText;

    /**
     * These four values are set from the intent on each start, so a later start overwrites them.
     */
    public CampaignInfo campaignInfo;
    /**
     * Reset to false on each start and changed elsewhere only through setShowing.
     */
    public boolean showing = false;
    public String orderBy;
    public int categoryValue;
    public int countryValue;

    /**
     * In seconds; replaced by the stored pref_config_time_watch_video value when that value is
     * non-empty.
     */
    public int watchVideoTime = 30; // Mặc định là 30s

    public ImageView backButton;
    /**
     * Holds the single running countdown: each start cancels the previous one before replacing it,
     * and onDestroy cancels it too.
     */
    public CountDownTimer countDownTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Created on the first start and reused by later starts, so items build up in one controller;
     * it is null again after onDestroy.
     */
    public OverlayController overlay;

    public ResumeAppService() {
    }

    @Override
    public void onDestroy() {
        // A non-null overlay means at least one start ran, so the close view was attached once and
        // the thumb view is attached once (each start detaches it before adding it again). Each
        // view is therefore removed exactly once here, and the item list is cleared afterwards.
        if (overlay != null) {
            overlay.windowManager.removeViewImmediate(overlay.closeView);
            overlay.windowManager.removeViewImmediate(overlay.thumbView);
            int size = overlay.itemViews.size();
            for (int i = 0; i < size; i++) {
                OverlayItemView item = overlay.itemViews.get(i);
                overlay.windowManager.removeViewImmediate(item);
            }
            overlay.itemViews.clear();
            overlay = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Missing int extras default to 0. Because the start mode is START_REDELIVER_INTENT, a
        // restarted service reads the same extras again.
        campaignInfo = (CampaignInfo) intent.getSerializableExtra("campaignInfo");
        orderBy = intent.getStringExtra("orderBy");
        categoryValue = intent.getIntExtra("category_value", 0);
        countryValue = intent.getIntExtra("country_value", 0);

        // Config time watch video
        String tempTime = PrefsStore.getString("pref_config_time_watch_video");
        if (tempTime != null && tempTime.length() > 0) {
            // A stored value that is not a plain integer makes parseInt throw and ends this start.
            watchVideoTime = Integer.parseInt(tempTime);
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null parent drops the root's XML layout parameters, so the WRAP_CONTENT
        // parameters are set explicitly below.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.back_app_widget, null, false);
        backButton = view.findViewById(R.id.btnBack);
        backButton.setVisibility(View.GONE);
        noteText = view.findViewById(R.id.tvNote);
        noteText.setText("Like");

        // Reset before the click listener is attached, so a new widget starts as not showing.
        showing = false;
        view.setOnClickListener(new ResumeClickListener(this));

        // A later start adds its item to the running overlay, so onDestroy removes every view.
        if (overlay == null) {
            overlay = new OverlayController(this, this);
        }
        overlay.thumbView.clearImage.setImageResource(R.drawable.ic_clear_big);
        overlay.thumbView.thumbImage.setImageResource(R.drawable.bg_sub_thumb);
        // The thumb size comes from the drawable's intrinsic size; if there is no drawable, the
        // previous width and height stay.
        Drawable d = overlay.thumbView.thumbImage.getDrawable();
        if (d != null) {
            overlay.thumbView.thumbWidth = d.getIntrinsicWidth();
            overlay.thumbView.thumbHeight = d.getIntrinsicHeight();
        }

        // Wrap the widget in an overlay item and attach it to the window
        boolean empty = overlay.itemViews.isEmpty();
        OverlayItemView item = new OverlayItemView(overlay.mContext);
        item.savedX = Integer.MIN_VALUE;
        item.savedY = Integer.MIN_VALUE;
        item.controller = overlay;
        item.scale = 1.0f;
        item.offset = 0;
        item.dockSide = 0;
        item.movable = true;
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        item.addView(view);
        if (overlay.displayMode == 2) {
            item.setVisibility(View.GONE);
        }
        overlay.itemViews.add(item);
        overlay.thumbView.controller = overlay;
        overlay.windowManager.addView(item, item.windowParams);
        // The first item attaches the close view and becomes the primary item. Later items detach
        // the thumb view first, so the add below never attaches it twice.
        if (empty) {
            overlay.windowManager.addView(overlay.closeView, overlay.closeView.windowParams);
            overlay.primaryItemView = item;
        } else {
            overlay.windowManager.removeViewImmediate(overlay.thumbView);
        }
        overlay.windowManager.addView(overlay.thumbView, overlay.thumbView.windowParams);

        // Time is in milliseconds. The 30 s default gives 30000 in total with a tick every 1000.
        // A later start replaces the running countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The product is an int, so a watch time above 2147483 seconds overflows.
        countDownTimer = new WatchVideoTimer(this, watchVideoTime * 1000, 1000);
        countDownTimer.start();

        // If the process dies before stopSelf, the system restarts the service and redelivers this
        // intent.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void dismissService() {
        stopSelf();
    }

    @Override
    public void onOverlayChanged(boolean b, int i, int i1) {

    }

    /**
     * These static accessors read fields of the instance they are given; a null instance makes
     * them throw.
     */
    public static boolean isShowing(ResumeAppService ras) {
        return ras.showing;
    }

    /**
     * Returns the value it stores, so a caller can set and test in one expression.
     */
    public static boolean setShowing(ResumeAppService ras, boolean b) {
        ras.showing = b;
        return b;
    }

    public static CampaignInfo getCampaignInfo(ResumeAppService ras) {
        return ras.campaignInfo;
    }

    public static String getOrderBy(ResumeAppService ras) {
        return ras.orderBy;
    }

    public static int getCategoryValue(ResumeAppService ras) {
        return ras.categoryValue;
    }

    public static int getCountryValue(ResumeAppService ras) {
        return ras.countryValue;
    }

    public static int getWatchVideoTime(ResumeAppService ras) {
        return ras.watchVideoTime;
    }

    public static TextView getNoteText(ResumeAppService ras) {
        return ras.noteText;
    }

    public static ImageView getBackButton(ResumeAppService ras) {
        return ras.backButton;
    }
}
