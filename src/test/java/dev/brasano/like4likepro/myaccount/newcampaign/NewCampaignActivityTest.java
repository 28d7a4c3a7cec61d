/*
 * Tests campaign creation: a video search on the YouTube server, a tap on a result that opens
 * CreateCampaignActivity, and a save that the backend charges in coins. search builds a new search
 * screen for each call, types into the search view's text field and waits until neither the
 * progress dialog nor the loading flag is active. openCreate searches by the video's URL and
 * builds the create screen from the intent that the tap started. A creator made by sign-in has 500
 * coins, the balance every charge and refusal below is measured against.
 */
package dev.brasano.like4likepro.myaccount.newcampaign;

import static dev.brasano.like4likepro.TestApp.backend;
import static dev.brasano.like4likepro.TestApp.freshServers;
import static dev.brasano.like4likepro.TestApp.signIn;
import static dev.brasano.like4likepro.TestApp.waitFor;
import static dev.brasano.like4likepro.TestApp.youtube;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignResult;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class NewCampaignActivityTest {
    public static final String CREATOR = "creator@example.com";

    @Before
    public void servers() {
        freshServers();
        // The one video the create tests use; the youtu.be URL in openCreate ends with its id.
        youtube.addVideo("myvideo0001", "My video", "Creator");
    }

    /** Types the text into the search box and taps search; waits for the results and lays them out. */
    public static NewCampaignActivity search(String text) {
        NewCampaignActivity activity = Robolectric.buildActivity(NewCampaignActivity.class).setup().get();
        ((EditText) activity.searchView.findViewById(R.id.search_src_text)).setText(text);
        activity.btnSearch.performClick();
        // progressDialog may still be null, and null counts as not showing.
        waitFor(() -> (activity.progressDialog == null || !activity.progressDialog.isShowing()) && !activity.isLoading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Searches the video by its URL, taps the result and opens the create screen it asks for. */
    public static CreateCampaignActivity openCreate() {
        NewCampaignActivity search = search("https://youtu.be/myvideo0001");
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent create = shadowOf(search).getNextStartedActivity();
        // Tapping a result also finishes the search screen.
        assertTrue(search.isFinishing());
        return Robolectric.buildActivity(CreateCampaignActivity.class, create).setup().get();
    }

    /** Sets the total and saves; agrees to the confirm dialog when it shows. */
    public static void save(CreateCampaignActivity activity, String total) {
        activity.edValue.setText(total);
        activity.btnSave.performClick();
    }

    @Test
    public void searchByUrlAndCreateChargesTheCoins() {
        signIn(CREATOR);
        CreateCampaignActivity create = openCreate();
        assertEquals("My video", create.tvSourceName.getText().toString());
        assertEquals("500", create.tvCoin.getText().toString());

        save(create, "20");
        // A total of 20 at 10 coins each converts to 200, shown before confirming.
        assertEquals("200", create.tvCoinConverted.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        waitFor(create::isFinishing);
        // 500 minus 200 leaves 300, on the backend and in the prefs.
        assertEquals(300, backend.points(CREATOR));
        assertEquals("300", PrefsStore.getString("pref_user_point"));
        assertEquals(1, backend.campaignIds().size());
    }

    @Test
    public void textSearchLoadsMorePagesAtTheEndOfTheList() {
        for (int i = 1; i <= 12; i++) {
            youtube.addVideo(String.format("cats%07d", i), "Cats " + i, "Creator");
        }
        signIn(CREATOR);
        NewCampaignActivity activity = search("cats");
        // Results come ten to a page, so 10 of the 12 videos show first.
        assertEquals(10, activity.campaignAdapter.getItemCount());

        activity.recyclerView.scrollBy(0, 10000);
        waitFor(() -> activity.campaignAdapter.getItemCount() == 12 && !activity.isLoading);
        assertEquals("Cats 12", activity.campaignAdapter.items.get(11).getSourceName());
        // Once the last two have arrived, the load-more bar is hidden again.
        assertEquals(View.GONE, activity.pbLoadMore.getVisibility());

        // a one-word query of a video id's length is still text
        youtube.addVideo("progbasics1", "Programming basics", "Creator");
        // "programming" has 11 letters, as many as an id like "myvideo0001", yet it is searched as
        // text and finds the video by its title.
        NewCampaignActivity word = search("programming");
        assertEquals(1, word.campaignAdapter.getItemCount());
        assertEquals("Programming basics", word.campaignAdapter.items.get(0).getSourceName());
    }

    @Test
    public void urlOnlyModeRefusesText() {
        // searchMode 0 accepts only video URLs.
        backend.setting("searchMode", "0");
        signIn(CREATOR);
        NewCampaignActivity activity = search("my video");
        assertEquals(activity.getString(R.string.invalid_video_url), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.campaignAdapter.getItemCount());
    }

    @Test
    public void saveRefusesAnEmptyTotalAndMoreThanTheCoins() {
        signIn(CREATOR);
        CreateCampaignActivity create = openCreate();
        // An empty total is refused before any coin check.
        save(create, "");
        assertEquals(create.getString(R.string.pls_input_valid_number), ShadowToast.getTextOfLatestToast());
        // 60 converts to 600 coins, more than the creator's 500, so it is refused and no campaign
        // is made.
        save(create, "60");
        assertEquals(create.getString(R.string.not_enough_coin), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.campaignIds().size());
    }

    @Test
    public void aRunningCampaignOfTheSameVideoShowsTheDuplicateDialog() {
        backend.addUser("other@example.com", "Other", 0);
        // Another user's campaign on the same video makes the creator's save a duplicate.
        backend.addCampaign("other@example.com", "myvideo0001", "My video", 5, "0", "0");
        signIn(CREATOR);
        CreateCampaignActivity create = openCreate();
        save(create, "20");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        // The duplicate dialog is the one whose cancel button is hidden.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).getVisibility() == View.GONE);
        // Nothing is charged for the refused campaign.
        assertEquals(500, backend.points(CREATOR));
        // The create screen's own intent carries the searched video under intent_key_camp_info.
        CampaignResult shown = (CampaignResult) create.getIntent().getSerializableExtra("intent_key_camp_info");
        assertEquals("myvideo0001", shown.getSourceId());
    }
}
