package dev.brasano.like4likepro.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.MainActivity;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyUpdateServiceTest {
    public final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Starts the service with the device clock's zone set so that now reads hour:00:20. */
    public static List<Notification> startAt(int hour) {
        long now = System.currentTimeMillis();
        long sinceMidnightUtc = now % 86400000L;
        int offset = (int) ((hour * 3600000L + 20000L - sinceMidnightUtc) % 86400000L);
        TimeZone.setDefault(new SimpleTimeZone(offset, "device"));
        Robolectric.buildService(DailyUpdateService.class).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void postsTheOpenAppNotificationAtTenAndSeventeen() {
        List<Notification> notifications = startAt(10);
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.noti_open_app_content), shadowOf(notification).getContentText());
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        assertEquals(1, startAt(17).size());
    }

    @Test
    public void postsNothingAtNoon() {
        assertEquals(0, startAt(12).size());
    }
}
