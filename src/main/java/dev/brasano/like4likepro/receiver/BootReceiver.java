/*
 * Broadcast receiver with an empty onReceive, so broadcasts it gets cause no work; its TAG is a
 * non-final static that holds the simple class name.
 */
package dev.brasano.like4likepro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    public static String TAG = BootReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
