package dev.brasano.like4likepro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import unnamed.BackendStubServer;
import unnamed.YouTubeStubServer;

/**
 * The stand-in servers, fresh for each test on the ports of the first ones, the app's own sign-in
 * as a user does it, and a wait that runs the main looper while replies come in.
 */
public class TestApp {
    public static BackendStubServer backend;
    public static YouTubeStubServer youtube;

    public static void freshServers() {
        try {
            if (backend != null) {
                backend.stop();
                youtube.stop();
            }
            backend = new BackendStubServer();
            backend.start();
            System.setProperty("backend.port", port("backend.url"));
            youtube = new YouTubeStubServer();
            youtube.start();
            System.setProperty("youtube.port", port("youtube.url"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String port(String urlProperty) {
        return String.valueOf(URI.create(System.getProperty(urlProperty)).getPort());
    }

    public static LoginActivity startLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Taps the sign-in button and answers the sign-in screen with the given result. */
    public static void signIn(LoginActivity activity, String email, int statusCode) {
        activity.signInButton.performClick();
        Intent signInIntent = shadowOf(activity).getNextStartedActivity();
        Intent data = new Intent().putExtra("googleSignInStatusCode", statusCode);
        if (email != null) {
            data.putExtra("googleSignInAccount", new GoogleSignInAccount(email, "Given " + email, null));
        }
        shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, data);
    }

    /** Signs in as a user does and waits for the screen that follows; the prefs then hold the login. */
    public static Intent signIn(String email) {
        LoginActivity activity = startLogin();
        signIn(activity, email, 0);
        return waitForStarted(activity);
    }

    public static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
