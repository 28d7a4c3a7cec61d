/*
 * Runs one Robolectric test as a command-line program and prints what the screens show. main hands
 * the Screen test to JUnit, prints each failure's trace and exits with 0 or 1. The test launches
 * the login screen and prints its visible text. For each account in the accounts property it then
 * clears prefs, answers the sign-in intent for that account, waits for the next screen and prints
 * it. print walks the view tree depth-first, adding two spaces of indent per level.
 */
package dev.brasano.like4likepro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import dev.brasano.like4likepro.earncoin.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrefsStore;

/**
 * Starts the app as its host would: Robolectric creates SubExApplication and the manifest's
 * launcher, LoginActivity, with the stand-in servers running; the text on screen is printed. With
 * -Daccounts=a@x,b@y each account in turn signs in on the sign-in screen (the part Play services
 * plays), and the screen that follows is printed.
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status is 0 only when the test passed and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void start() {
            TestApp.freshServers();
            LoginActivity activity = launch();
            print(activity);
            // An unset property splits into one empty entry, and doubled commas give empty entries
            // as well. All of these are skipped below.
            for (String account : System.getProperty("accounts", "").split(",")) {
                if (account.isEmpty()) {
                    continue;
                }
                // The account stored by the previous pass is dropped here. Otherwise that stored
                // account would send the login screen straight past sign-in.
                PrefsStore.clear();
                activity = launch();
                activity.signInButton.performClick();
                // The click starts the sign-in intent. It is taken from the shadow and answered
                // with RESULT_OK and an account built from the address.
                Intent signIn = shadowOf(activity).getNextStartedActivity();
                shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                        .putExtra("googleSignInAccount", new GoogleSignInAccount(account, account, null)));
                LoginActivity login = activity;
                // The one-element array lets the lambda pass out the intent it finds, since a
                // lambda cannot assign a local variable.
                Intent[] next = new Intent[1];
                TestApp.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
                System.out.println("signed in " + account + ": token " + PrefsStore.getString("pref_app_token")
                        + ", user " + PrefsStore.getString("pref_user_id") + ", points " + PrefsStore.getString("pref_user_point"));
                // The next screen is built from the captured intent, so it receives whatever login
                // passed on. Printing waits until its loading flag drops.
                MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
                TestApp.waitFor(() -> !main.loading);
                print(main);
            }
        }
    }

    public static LoginActivity launch() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Advances the main looper two seconds, the delay before the sign-in button becomes
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    public static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only text views with non-empty text are printed, each indented by its depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
