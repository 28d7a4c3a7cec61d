/*
 * Relays lifecycle callbacks to a primary object. The overlay is also hidden on stop and disposed
 * on destroy, in each case after the primary.
 */
package unnamed;

public final class LifecycleDelegate implements LifecycleListener {


    public final PrimaryLifecycle primary;
    public final OverlayLifecycle overlay;

    public LifecycleDelegate(PrimaryLifecycle primary, OverlayLifecycle overlay) {
        this.primary = primary;
        this.overlay = overlay;
    }


    @Override
    public final void onStop() {
        primary.onStop();
        overlay.onHide();
    }


    @Override
    public final void onPause() {
        // Pause and resume go to the primary only; the overlay is left as it is.
        primary.onPause();
    }


    @Override
    public final void onResume() {
        primary.onResume();
    }


    @Override
    public final void onDestroy() {
        primary.onDestroy();
        overlay.onDispose();
    }
}
