/*
 * Checks the login flow under Robolectric against test servers that are reset before each test.
 * Each test uses TestApp helpers to start the login screen, feed it a sign-in result and wait for
 * the activity it starts. It then inspects stored prefs, Session, dialogs and toasts. The default
 * settings fix an API key, turn quick mode on and give no first-login reward, and single tests
 * override one of these.
 */
package dev.brasano.like4likepro;

import static dev.brasano.like4likepro.TestApp.backend;
import static dev.brasano.like4likepro.TestApp.freshServers;
import static dev.brasano.like4likepro.TestApp.signIn;
import static dev.brasano.like4likepro.TestApp.startLogin;
import static dev.brasano.like4likepro.TestApp.waitFor;
import static dev.brasano.like4likepro.TestApp.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;


import dev.brasano.like4likepro.earncoin.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsStore;
import unnamed.Session;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void settings() {
        freshServers();
        backend.setting("apiKey", "key-1");
        backend.setting("quickMode", "1");
        backend.setting("firstLoginReward", "0");
    }

    @Test
    public void appStartsAndShowsSignInAfterTwoSeconds() {
        // Application startup has already stored version code 1 and created the YouTube helper
        // before any activity exists.
        assertEquals("1", PrefsStore.getString("pref_versioncode"));
        assertNotNull(SubExApplication.youTubeHelper);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both views start gone and become visible only after the main looper has advanced two
        // seconds.
        assertEquals(View.GONE, activity.signInButton.getVisibility());
        assertEquals(View.GONE, activity.textContainer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        assertEquals(View.VISIBLE, activity.textContainer.getVisibility());
    }

    @Test
    public void signInLogsIntoBackendStoresReplyAndOpensMain() {
        // Even with quickMode emptied here, the test expects pref_config_quickmode to read 1 after
        // login.
        backend.setting("quickMode", "");
        LoginActivity activity = startLogin();
        // The last argument is the result code passed with the sign-in result: 0 here, while the
        // failure case below passes a null account with 12500.
        signIn(activity, "alice@example.com", 0);

        Intent main = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("alice@example.com", PrefsStore.getString("accountName"));
        assertEquals("alice@example.com", SubExApplication.youTubeHelper.accountName);
        assertEquals(backend.token("alice@example.com"), PrefsStore.getString("pref_app_token"));
        // A new user's points are stored as the string 500.
        assertEquals("500", PrefsStore.getString("pref_user_point"));
        assertEquals("1", PrefsStore.getString("pref_config_quickmode"));
        assertEquals("key-1", Session.apiKey);
        String aliceId = PrefsStore.getString("pref_user_id");

        // signed out, a second account is a second backend user with its own token
        PrefsStore.clear();
        LoginActivity second = startLogin();
        signIn(second, "bob@example.com", 0);
        waitForStarted(second);
        assertEquals(backend.token("bob@example.com"), PrefsStore.getString("pref_app_token"));
        // Each account becomes its own backend user, with its own id and token.
        assertNotEquals(aliceId, PrefsStore.getString("pref_user_id"));
    }

    @Test
    public void firstLoginRewardShowsDialogWhoseAgreeOpensMain() {
        backend.setting("firstLoginReward", "50");
        LoginActivity activity = startLogin();
        signIn(activity, "dora@example.com", 0);
        // With a reward set, login shows the reward dialog before MainActivity starts. The wait
        // ends once that dialog and its agree button exist.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.agree) != null);

        // The stored points are the 500 starting points plus the 50 reward.
        assertEquals("550", PrefsStore.getString("pref_user_point"));
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInErrorPaths() {
        // offline: a toast and no sign-in screen
        LoginActivity offline = startLogin();
        // The active network is saved so it can be restored after the offline check. Setting it to
        // null makes the app see no connection.
        ConnectivityManager connectivity = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        offline.signInButton.performClick();
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertEquals(offline.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // The network is restored so the remaining cases run online.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // a failed sign-in result: the auth_fail message, nothing sent
        LoginActivity failed = startLogin();
        signIn(failed, null, 12500);
        assertEquals(failed.getString(R.string.auth_fail), ShadowToast.getTextOfLatestToast());
        // accountName stays empty, showing that the failed result stored nothing.
        assertEquals("", PrefsStore.getString("accountName"));

        // an empty key list: a message, prefs cleared, sign-in shown again
        backend.setting("apiKey", "");
        LoginActivity noKeys = startLogin();
        signIn(noKeys, "erin@example.com", 0);
        // The wait needs both the backend token, which proves the login reached the backend, and
        // the toast.
        waitFor(() -> backend.token("erin@example.com") != null && ShadowToast.getTextOfLatestToast().startsWith("Cannot get"));
        assertEquals("", PrefsStore.getString("pref_app_token"));
        assertNull(shadowOf(noKeys).getNextStartedActivity());
        assertEquals(View.VISIBLE, noKeys.signInButton.getVisibility());

        // a backend error: sign-in shown again with the error text
        LoginActivity refused = startLogin();
        // The login request is sent directly with empty values. The backend refuses it with error
        // code 1, which RequestHelper turns into the text "Server error 1".
        LoginActivity.requestLoginFor(refused, "", "", "");
        waitFor(() -> ShadowToast.showedToast("Server error 1"));
        assertEquals(View.VISIBLE, refused.signInButton.getVisibility());

        // request 1001 answered RESULT_OK: login again from the stored account
        backend.setting("apiKey", "key-1");
        // Request 1001 logs in again with this stored account.
        PrefsStore.put("accountName", "erin@example.com");
        LoginActivity again = startLogin();
        // Request code 1001 with RESULT_OK and no data makes the screen log in from the stored
        // accountName.
        again.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), waitForStarted(again).getComponent().getClassName());
    }

    @Test
    public void cachedAccountSkipsSignInScreen() {
        LoginActivity first = startLogin();
        signIn(first, "fay@example.com", 0);
        waitForStarted(first);

        // Prefs are not cleared, so the account stored by the first login sends this screen
        // straight to MainActivity, and the sign-in button stays gone.
        LoginActivity cached = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), waitForStarted(cached).getComponent().getClassName());
        assertEquals(View.GONE, cached.signInButton.getVisibility());
    }
}
