/*
 * Runnable that, when run, sends the stored JSON object through the web view's JS bridge as an
 * "AFMA_updateActiveView" event.
 */
package unnamed;

import org.json.JSONObject;

public final class UpdateActiveViewTask implements Runnable {
    public final AdWebView adWebView;
    public final JSONObject json;

    public UpdateActiveViewTask(AdWebView adWebView, JSONObject json) {
        this.adWebView = adWebView;
        this.json = json;
    }

    @Override
    public final void run() {
        this.adWebView.jsBridge.dispatchEvent("AFMA_updateActiveView", this.json);
    }
}
