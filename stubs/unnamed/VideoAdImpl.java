// Stand-in for Google Mobile Ads' rewarded video ad implementation. No ad network is reached: a
// valid load request is filled at once, and the events reach the listener on the main looper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VideoAdImpl implements VideoAd {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdListener adListener;
    public String adUnitId;

    public VideoAdImpl(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** An ad unit id and a request fill the ad; anything less fails as an invalid request. */
    public void load(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        if (adUnitId == null || adUnitId.isEmpty() || request == null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                    }
                }
            });
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
