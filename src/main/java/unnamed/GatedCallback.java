/*
 * Ignores the event object and triggers the host's listener only when the host accepts the event's
 * parameter map.
 */
package unnamed;

import java.util.Map;

public final class GatedCallback
        implements AdEventCallback<Object> {

    public final Host host;

    public GatedCallback(Host host) {
        this.host = host;
    }

    @Override
    public final void onEvent(Object event, Map<String, String> params) {
        if (!host.shouldHandle(params)) return;
        host.listener.trigger();
    }
}
