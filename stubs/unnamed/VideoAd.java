// Stand-in for Google Mobile Ads' RewardedVideoAd (the full-screen video ad the like screen
// loads). VideoAdImpl is the one implementation.
package unnamed;

public interface VideoAd {
}
