/*
 * Started service that, on each start command, checks whether the clock is within one minute of
 * 10:00 or 17:00 today and, if so, posts a notification that opens MainActivity. It keeps no
 * schedule of its own, so how often the check runs depends on whatever starts it. It does not
 * support binding, and the only state it sets is isRunning.
 */
package dev.brasano.like4likepro.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.earncoin.MainActivity;

import java.util.Calendar;

import unnamed.ConnectionUtils;

public class DailyUpdateService extends Service {
    public static final String TAG = DailyUpdateService.class.getSimpleName();

    public boolean isRunning = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;

        Calendar calendar = Calendar.getInstance();
        long timeNowMil = calendar.getTimeInMillis();
        // Setting fields on the same Calendar moves it to 10:00:00 today, and later to 17:00:00.
        // Milliseconds keep their value from the current time, so each target can be up to a
        // second past the exact hour.
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long time10hours = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long time17hours = calendar.getTimeInMillis();

        // Notify only when the current time is within one minute of 10:00 or 17:00
        int minSleep = 60 * 1000;
        // Example: at 9:59:30, time10hours is 30000 ms after now and lies in [now - 60000, now +
        // 60000], so the notification fires; at 9:58:30 it is 90000 ms away and nothing is shown.
        if (time10hours >= timeNowMil - minSleep
                && time10hours <= timeNowMil + minSleep) {

            ConnectionUtils.showNotification(this,
                    getString(R.string.app_name),
                    getString(R.string.noti_open_app_content),
                    R.mipmap.ic_launcher,
                    MainActivity.class);
        } else if (time17hours >= timeNowMil - minSleep
                && time17hours <= timeNowMil + minSleep) {

            // The same notification as above; the else-if means at most one is posted per start.
            ConnectionUtils.showNotification(this,
                    getString(R.string.app_name),
                    getString(R.string.noti_open_app_content),
                    R.mipmap.ic_launcher,
                    MainActivity.class);
        }

        // Returns the base Service result rather than a chosen start mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
