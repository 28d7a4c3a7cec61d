/*
 * Broadcast receiver with an empty onReceive, so any broadcast delivered to it causes no work; TAG
 * holds the simple class name.
 */
package dev.brasano.like4likepro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    public static final String TAG = AlarmReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
