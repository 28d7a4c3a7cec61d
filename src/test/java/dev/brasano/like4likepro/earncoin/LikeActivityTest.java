/*
 * Drives the like screen against the backend and YouTube servers that TestApp restarts before each
 * test. openLike signs in through MainActivityTest.openMain, taps the first of three campaigns and
 * builds LikeActivity from the intent the main screen started, so each test begins on "Video 0".
 * The tests cover the flow that leaves for the YouTube app and checks the rating on resume, a like
 * the backend rewards at once, the skip past an already liked video, the report dialog and the
 * quota alert. The last test runs ResumeAppService alone and checks its overlay views.
 */
package dev.brasano.like4likepro.earncoin;

import static dev.brasano.like4likepro.TestApp.backend;
import static dev.brasano.like4likepro.TestApp.freshServers;
import static dev.brasano.like4likepro.TestApp.waitFor;
import static dev.brasano.like4likepro.TestApp.youtube;
import static dev.brasano.like4likepro.earncoin.MainActivityTest.addCampaigns;
import static dev.brasano.like4likepro.earncoin.MainActivityTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.service.ResumeAppService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class LikeActivityTest {
    /**
     * The viewer is never added to the backend by hand; the assertions below show a user made by
     * sign-in starting with 500 coins.
     */
    public static final String VIEWER = "liker@example.com";

    @Before
    public void servers() {
        freshServers();
        // Three campaigns of another owner, so after the first video there is a next one to skip
        // or move to.
        addCampaigns("owner@example.com", 3);
        // Reports the draw-over-apps permission as granted to code that checks it before showing
        // the overlay.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Signs in, taps the first campaign of the main list, and opens the like screen it asks for. */
    public static ActivityController<LikeActivity> openLike() {
        MainActivity main = openMain(VIEWER);
        // Position 0 is a campaign row, since the first ad sits at position 2; the click goes to
        // the row's container view.
        main.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        ActivityController<LikeActivity> controller = Robolectric.buildActivity(LikeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // The screen loads its campaign behind a progress dialog; once the dialog closes, the
        // video name and id are set.
        waitFor(() -> !controller.get().progressDialog.isShowing());
        return controller;
    }

    /** Taps like and agrees to the notice. */
    public static void like(LikeActivity activity) {
        activity.likeButton.performClick();
        // Tapping like first shows a notice dialog, and the like goes on only when its agree
        // button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
    }

    /** Waits until the screen shows the campaign of the video and no request is on its way. */
    public static void waitForCampaign(LikeActivity activity, String videoName) {
        // The name alone could match while a request is still pending, and the closed dialog alone
        // could come before the screen reaches the awaited video.
        waitFor(() -> videoName.equals(activity.videoNameView.getText().toString()) && !activity.progressDialog.isShowing());
    }

    @Test
    public void likingInYouTubeAndReturningCreditsTheCoins() {
        // With quickMode 0 the like leaves for the YouTube app; without this setting the backend
        // rewards it at once.
        backend.setting("quickMode", "0");
        ActivityController<LikeActivity> controller = openLike();
        LikeActivity activity = controller.get();
        assertEquals("Video 0", activity.videoNameView.getText().toString());

        like(activity);
        Intent youtubeApp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.youtube", youtubeApp.getPackage());
        assertEquals(ResumeAppService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // The rating is stored on the YouTube server before the return, so the check made on
        // resume finds the like.
        youtube.rate(VIEWER, "video000000", "like");
        controller.pause().resume();
        // The starting 500 coins plus 10 for the like give 510, on the backend and on screen.
        waitFor(() -> backend.points(VIEWER) == 510 && "510".equals(activity.coinView.getText().toString()));
        assertEquals("510", PrefsStore.getString("pref_user_point"));
        // The first campaign's progress counts this one like.
        assertEquals(1, backend.progress(backend.campaignIds().get(0)));

        // after the wait, skip to the next campaign and like it too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The like button shows again only once the main looper has run through that wait.
        assertEquals(View.VISIBLE, activity.likeButton.getVisibility());
        activity.skipButton.performClick();
        waitForCampaign(activity, "Video 1");
        like(activity);
        youtube.rate(VIEWER, "video000001", "like");
        controller.pause().resume();
        // The second like adds another 10: 510 becomes 520.
        waitFor(() -> backend.points(VIEWER) == 520 && "520".equals(activity.coinView.getText().toString()));
    }

    @Test
    public void alreadyLikedVideoSkipsToTheNextCampaign() {
        youtube.rate(VIEWER, "video000000", "like");
        LikeActivity activity = openLike().get();
        waitForCampaign(activity, "Video 1");
        // The screen finds the existing rating on load and moves past Video 0 without any tap.
        assertEquals("video000001", activity.videoId);
    }

    @Test
    public void returningWithoutALikeShowsTheLikeFailedDialog() {
        backend.setting("quickMode", "0");
        ActivityController<LikeActivity> controller = openLike();
        like(controller.get());
        // Resuming with no rating on YouTube opens the like-failed dialog, recognised by its
        // report button.
        controller.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnReport) != null);
        assertEquals(500, backend.points(VIEWER));

        ShadowDialog.getLatestDialog().findViewById(R.id.btnReport).performClick();
        // Reporting counts one report against the first campaign, then the screen moves on to
        // Video 1.
        waitFor(() -> backend.reports(backend.campaignIds().get(0)) == 1);
        waitForCampaign(controller.get(), "Video 1");
    }

    @Test
    public void quickModeLikeIsRewardedByTheBackendDirectly() {
        LikeActivity activity = openLike().get();
        like(activity);
        waitFor(() -> "510".equals(activity.coinView.getText().toString()));
        assertEquals(510, backend.points(VIEWER));
        // No activity was started, so this like never left for the YouTube app.
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitForCampaign(activity, "Video 1");
    }

    @Test
    public void youTubeDailyLimitShowsTheLimitAlert() {
        youtube.setQuotaExceeded(true);
        LikeActivity activity = openLike().get();
        // The null check comes first because no alert may exist yet.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && activity.getString(R.string.quote_limit_search_content).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void overlayServiceShowsTheWidgetCountsDownBringsTheScreenBackAndRemovesItsViews() {
        // A watch time of 30 starts the overlay countdown at 30 seconds.
        PrefsStore.put("pref_config_time_watch_video", "30");
        ServiceController<ResumeAppService> controller = Robolectric.buildService(ResumeAppService.class,
                new Intent().putExtra("orderBy", "1")).create().startCommand(0, 1);
        ResumeAppService service = controller.get();
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windowViews = Shadow.extract(windowManager);
        assertEquals(3, windowViews.getViews().size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of main-looper time take the countdown from 30 to 28.
        assertEquals("28", service.noteText.getText().toString());

        // a second start adds its widget to the same overlay
        controller.startCommand(0, 2);
        assertEquals(4, windowViews.getViews().size());

        ((View) service.noteText.getParent()).performClick();
        // Tapping the widget starts LikeActivity with isLiked true and the orderBy the service was
        // started with.
        Intent back = shadowOf(service).getNextStartedActivity();
        assertEquals(LikeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(true, back.getBooleanExtra("isLiked", false));
        assertEquals("1", back.getStringExtra("orderBy"));

        controller.destroy();
        // Destroying the service removes every view that both starts added.
        assertEquals(0, windowViews.getViews().size());
    }
}
