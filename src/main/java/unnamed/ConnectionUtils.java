/*
 * Static helpers with no shared state, apart from a survey counter kept in PrefsStore. They check
 * the network, format numbers and pixel sizes, and pull an 11-character id out of a YouTube link.
 * Two of them delegate key generation to NativeCodeHelper. The others build the alert, reward and
 * survey dialogs and post one notification on the daily_update channel; the reward dialog's
 * dismiss listener can lead on to showSurvey.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.helper.NativeCodeHelper;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Connection state, number formats, YouTube ids, the native checksums, and the app's dialogs and
 * notification.
 */
public class ConnectionUtils {
    public static final Pattern VIDEO_ID = Pattern.compile(
            "^(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|video/|shorts/)|youtu\\.be/)([\\w-]{11})(?:[?&#/].*)?$");
    /**
     * Used both to create the channel and to build the notification.
     */
    public static final String CHANNEL_ID = "daily_update";

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return info != null && info.isConnected();
    }

    public static String formatNumber(BigInteger number) {
        // Always uses US grouping whatever the device locale, so 1234567 becomes 1,234,567.
        return NumberFormat.getIntegerInstance(Locale.US).format(number);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel: 10 dp at density 2.625 is 26.25, giving 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The 11-character video id of a YouTube link, or "" for anything else.
     */
    public static String extractVideoId(String input) {
        // Null and surrounding spaces are tolerated, and matches() requires the whole string to
        // fit the pattern.
        String text = input == null ? "" : input.trim();
        Matcher matcher = VIDEO_ID.matcher(text);
        return matcher.matches() ? matcher.group(1) : "";
    }

    /**
     * Both helpers call getCheckSumKey, and only its second argument tells them apart.
     */
    public static String createChecksum(String data) {
        return new NativeCodeHelper().getCheckSumKey(data, "checksum");
    }

    public static String createSecureEmail(String userId) {
        return new NativeCodeHelper().getCheckSumKey(userId, "email");
    }

    public static void showAlert(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.attention)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Shows a title, a text and a coin amount; closing it may lead on to the survey.
     */
    public static void showDialog(Context context, String title, String content, String coin, boolean showSurvey) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rewared, null);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        ((TextView) view.findViewById(R.id.coin)).setText(coin);
        // The agree button and any other dismissal both run DialogDismissListener, which gets the
        // showSurvey flag.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.setOnDismissListener(new DialogDismissListener(showSurvey, context));
        view.findViewById(R.id.agree).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Counts the calls and, on every everyNth one, asks the user to rate the app in the store.
     */
    public static void showSurvey(final Context context, int everyNth) {
        // Each call adds one to the stored count, kept at least 1, and the count is saved before
        // the check so every call counts. everyNth must be positive: with 3, calls 1 and 2 return
        // and call 3 asks.
        int count = RequestHelper.parseCode(PrefsStore.getString("pref_survey_count")) + 1;
        PrefsStore.put("pref_survey_count", String.valueOf(Math.max(count, 1)));
        if (Math.max(count, 1) % everyNth != 0) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.survey_content)
                .setPositiveButton(android.R.string.ok, (d, w) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void showNotification(Context context, String title, String content, int icon, Class<?> target) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android O on. The channel is named after this notification's title,
        // and recreating an existing channel does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // updates it in place.
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, target),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        // The fixed id 1 makes each new notification replace the previous one rather than stack.
        manager.notify(1, notification);
    }
}
