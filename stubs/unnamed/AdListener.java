// Stand-in for Google Mobile Ads' AdListener (ad lifecycle callbacks; each does nothing unless
// overridden).
package unnamed;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    /** errorCode: 0 internal error, 1 invalid request, 2 network error, 3 no fill. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
