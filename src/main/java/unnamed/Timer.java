/*
 * Measures the time between start() and stop() with SystemClock.elapsedRealtime and logs it at
 * verbose level. All work is skipped when verbose logging is off for the tag, and both methods
 * synchronize on the instance.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

public class Timer {
    public final String name;
    public final boolean disabled;
    public final String tag;
    public long start;
    public long duration;

    public Timer(String name, String tag){
        this.name = name;
        this.tag = tag;
        // The log level is checked once here, so changing it later does not affect this instance.
        this.disabled = !Log.isLoggable(tag, Log.VERBOSE);
    }

    public synchronized void start() {
        if (this.disabled) {
            return;
        }
        this.start = SystemClock.elapsedRealtime();
        this.duration = 0;
    }

    public synchronized void stop() {
        if (this.disabled) {
            return;
        }
        // A non-zero duration means stop already ran since the last start, so repeated stops log
        // nothing; start resets it to 0.
        if (this.duration != 0) {
            return;
        }
        this.duration = SystemClock.elapsedRealtime() - this.start;
        Log.v(this.tag, this.name + ": " + this.duration);
    }
}
