package unnamed;

/** Told by the ads SDK when it has started; from then on ads can be loaded. */
public class InitCallback {
    public static boolean adsReady;

    public void onInitializationComplete() {
        adsReady = true;
    }
}
