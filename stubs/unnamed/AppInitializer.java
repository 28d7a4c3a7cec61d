// Stand-in for Google Mobile Ads' MobileAds.initialize (starting the ads SDK). There is no SDK to
// start: the init-complete callback reaches the app on the main looper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppInitializer {

    public static boolean initialized;

    public static void initialize(Context context, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                if (callback != null) {
                    callback.onInitializationComplete();
                }
            }
        });
    }
}
