package unnamed;

import dev.brasano.like4likepro.earncoin.LikeActivity;

/** The like screen's video ad events: a closed ad is replaced by loading the next one. */
public class AdEventListener extends AdListener {
    public final LikeActivity activity;
    public AdEventListener(LikeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        LikeActivity.callLoadAd(activity);
    }
}
