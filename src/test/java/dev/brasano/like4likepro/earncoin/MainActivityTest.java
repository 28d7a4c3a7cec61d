/*
 * Tests the main campaign list against the backend and YouTube servers. addCampaigns and openMain
 * are shared setup also used by LikeActivityTest: the first puts the same video ids on both
 * servers, the second signs in through the login screen, builds MainActivity from the intent that
 * follows and waits for the first page. The tests cover ad spacing and the tap that opens the like
 * screen, a row rebound to a campaign with empty fields, loading the next page on scroll, and the
 * dialog of the coin-purchase button.
 */
package dev.brasano.like4likepro.earncoin;

import static dev.brasano.like4likepro.TestApp.backend;
import static dev.brasano.like4likepro.TestApp.freshServers;
import static dev.brasano.like4likepro.TestApp.signIn;
import static dev.brasano.like4likepro.TestApp.waitFor;
import static dev.brasano.like4likepro.TestApp.youtube;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignInfo;
import dev.brasano.like4likepro.earncoin.view.ListCampaignAdapter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdPlaceholder;
import unnamed.Purchase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void servers() {
        freshServers();
    }

    /** Another user's campaigns of videos in YouTube, video ids "video000000" on. */
    public static void addCampaigns(String owner, int count) {
        backend.addUser(owner, "Owner", 0);
        for (int i = 0; i < count; i++) {
            // Ids are zero-padded to six digits, so i = 3 gives "video000003"; the same id goes to
            // both servers so each campaign has a matching YouTube video.
            backend.addCampaign(owner, String.format("video%06d", i), "Video " + i, 5, "1", "2");
            youtube.addVideo(String.format("video%06d", i), "Video " + i, "Owner");
        }
    }

    /** Signs in as the user and opens the main screen with its first page loaded. */
    public static MainActivity openMain(String email) {
        Intent intent = signIn(email);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Rows are only awaited once loading is cleared, which means the first page is in the
        // adapter.
        waitFor(() -> !main.loading);
        // a frame, so the list lays out its rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    @Test
    public void listsOtherUsersCampaignsWithAdsAndTapOpensLikeScreen() {
        addCampaigns("owner@example.com", 10);
        backend.addUser("viewer@example.com", "Viewer", 500);
        backend.addCampaign("viewer@example.com", "ownvideo000", "Own video", 5, "1", "2");
        MainActivity main = openMain("viewer@example.com");

        // Ten campaigns of the other owner plus two ads give 12 rows; the viewer's own campaign is
        // not listed.
        assertEquals(12, main.adapter.getItemCount());
        assertTrue(main.adapter.items.get(2) instanceof AdPlaceholder);
        // With ads at 2 and 10, rows 0 and 1 hold campaigns 0 and 1, rows 3 to 9 campaigns 2 to 8,
        // and row 11 campaign 9.
        assertTrue(main.adapter.items.get(10) instanceof AdPlaceholder);
        assertEquals("500", main.coinView.getText().toString());

        // Row 1 holds campaign 1, so the started intent carries Video 1.
        main.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        Intent like = shadowOf(main).getNextStartedActivity();
        assertEquals(LikeActivity.class.getName(), like.getComponent().getClassName());
        CampaignInfo campaign = (CampaignInfo) like.getSerializableExtra("campaignInfo");
        assertEquals("Video 1", campaign.getSourceName());
        assertEquals("video000001", campaign.getSourceId());
        assertEquals("Music", campaign.getTypeDisplay());
        assertEquals("1", like.getStringExtra("orderBy"));
        // The defaults passed here differ from the expected values, so a missing extra would fail
        // the check.
        assertEquals(0, like.getIntExtra("category_value", -1));
        assertEquals(0, like.getIntExtra("country_value", -1));
        assertFalse(like.getBooleanExtra("isLiked", true));
    }

    @Test
    public void aRecycledRowShowsNothingOfItsPreviousCampaign() {
        addCampaigns("owner3@example.com", 1);
        // A second campaign with empty video id and name; with no ad before position 2 it lands at
        // position 1.
        backend.addCampaign("owner3@example.com", "", "", 5, "1", "2");
        MainActivity main = openMain("viewer3@example.com");
        ListCampaignAdapter.ViewHolder row = (ListCampaignAdapter.ViewHolder) main.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Video 0", row.videoName.getText().toString());
        // A drawable is set first so that the rebind must visibly clear it.
        row.thumb.setImageResource(R.drawable.bg_sub_thumb);

        // Binding row 0's holder to position 1 is what RecyclerView does when it reuses a row.
        main.adapter.onBindViewHolder(row, 1);
        assertEquals("", row.videoName.getText().toString());
        assertEquals("", row.videoId.getText().toString());
        assertNull(row.thumb.getDrawable());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageKeepingAdSpacing() {
        addCampaigns("owner2@example.com", 17);
        MainActivity main = openMain("viewer2@example.com");
        // Only the first page of ten campaigns is shown, 12 rows with its two ads.
        assertEquals(12, main.adapter.getItemCount());

        main.recyclerView.scrollToPosition(11);
        waitFor(() -> main.adapter.getItemCount() > 12);
        // The count can grow before the page has fully landed, so the loading flag is also
        // awaited.
        waitFor(() -> !main.loading);
        // 17 campaigns: ads before campaign 2, 9 and 16
        assertEquals(20, main.adapter.getItemCount());
        assertTrue(main.adapter.items.get(18) instanceof AdPlaceholder);
        assertEquals("Video 16", ((CampaignInfo) main.adapter.items.get(19)).getSourceName());
    }

    @Test
    public void unpaidCoinPurchaseShowsErrorDialogWhoseSendMailsThePurchase() {
        MainActivity main = openMain("buyer@example.com");
        main.findViewById(R.id.btnBuyCoin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // no purchase: send only closes the dialog
        dialog.findViewById(R.id.btnAgree).performClick();
        assertFalse(dialog.isShowing());
        // lastPurchase is still null here, so no mail chooser is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.lastPurchase = new Purchase("coin_pack_1000", "dev.brasano.like4likepro", 1700000000000L, "GPA.1");
        main.findViewById(R.id.btnBuyCoin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        // The started activity is a chooser that wraps the ACTION_SEND intent as EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("SKU: coin_pack_1000\nPackageName: dev.brasano.like4likepro\nOrderID: GPA.1"));
    }
}
