/*
 * Checks that opening the main screen schedules two repeating daily wake-up alarms, one at 10:00
 * and one at 17:00, each aimed at DailyUpdateService, and that the service posts a notification
 * only when it starts during its alarm's hour. startAt fakes the wall-clock hour by replacing the
 * JVM default time zone, and restoreZone puts the old zone back after each test.
 */
package dev.brasano.like4likepro.service;

import static dev.brasano.like4likepro.TestApp.freshServers;
import static dev.brasano.like4likepro.earncoin.MainActivityTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.MainActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class DailyUpdateServiceTest {
    /**
     * Captured when the test instance is built, before startAt changes the default zone.
     */
    public final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // startAt sets the default zone for the whole JVM, so later tests would otherwise read a
        // shifted local clock.
        TimeZone.setDefault(zone);
    }

    /** Starts the service with the alarm's intent, the device clock's zone set so that now reads hour:00:20. */
    public static List<Notification> startAt(Intent intent, int hour) {
        long now = System.currentTimeMillis();
        // Milliseconds since UTC midnight. An offset is added to this to produce the local time of
        // day.
        long sinceMidnightUtc = now % 86400000L;
        // For now at 03:00 UTC (10800000) and hour 10, the offset is 36000000+20000-10800000 =
        // 25220000, so the local time reads 10:00:20. At 15:00 UTC it is -17980000, which still
        // gives 10:00:20, because Java's % keeps the dividend's sign and stays within one day. The
        // extra 20 s put the time just past the hour.
        int offset = (int) ((hour * 3600000L + 20000L - sinceMidnightUtc) % 86400000L);
        TimeZone.setDefault(new SimpleTimeZone(offset, "device"));
        // Passing the alarm's saved intent lets the service see exactly what the alarm would
        // deliver.
        Robolectric.buildService(DailyUpdateService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void mainScreenSetsDailyAlarmsAtTenAndSeventeenWhoseServiceNotifiesOnTime() {
        freshServers();
        openMain("daily@example.com");
        // Opening twice and still expecting two alarms checks that a repeat visit does not add
        // more.
        openMain("daily@example.com");
        Context app = RuntimeEnvironment.getApplication();
        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms();
        assertEquals(2, alarms.size());
        Map<Integer, Intent> intentByHour = new HashMap<>();
        for (ScheduledAlarm alarm : alarms) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Minute, second and millisecond sum to zero only when the trigger falls exactly on
            // the hour in the unchanged default zone.
            assertEquals(0, at.get(Calendar.MINUTE) + at.get(Calendar.SECOND) + at.get(Calendar.MILLISECOND));
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(DailyUpdateService.class.getName(), intent.getComponent().getClassName());
            intentByHour.put(at.get(Calendar.HOUR_OF_DAY), intent);
        }
        assertEquals(Set.of(10, 17), intentByHour.keySet());

        // The 10:00 intent delivered at 12:00 posts nothing, so the service checks the current
        // hour.
        assertEquals(0, startAt(intentByHour.get(10), 12).size());

        List<Notification> notifications = startAt(intentByHour.get(10), 10);
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals(app.getString(R.string.noti_open_app_content), shadowOf(notification).getContentText());
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        assertEquals(1, startAt(intentByHour.get(17), 17).size());
    }
}
