/*
 * Keeps one ViewState per tracked View and forwards each ViewEvent it receives to its registered
 * ViewTracker listeners. attachView creates and initializes a ViewState the first time it sees a
 * view, registers this manager on it, and sets its poll interval; detachView unregisters this
 * manager and drops the state. The map is weak-keyed, so views referenced nowhere else fall out,
 * and all methods synchronize on this instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ViewTrackerManager extends ListenerSet<ViewTracker> implements ViewTracker {
    public final Context context;
    public Map<View, ViewState> viewStates = new WeakHashMap<>(1);
    public final ViewTrackerConfig options;

    public ViewTrackerManager(Context context, Set<Wrapper<ViewTracker>> set, ViewTrackerConfig options) {
        super(set);
        this.context = context;
        this.options = options;
    }

    @Override
    public final synchronized void onEvent(ViewEvent viewEvent) {
        // Each event is wrapped in a notification so notifyListeners can deliver it to every
        // listener in the set.
        notifyListeners(new ViewEventNotification(viewEvent));
    }

    public final synchronized void attachView(View view) {
        ViewState viewState = this.viewStates.get(view);
        if (viewState == null) {
            viewState = new ViewState(this.context, view);
            // Registering this manager on the ViewState routes its events back through onEvent.
            viewState.listeners.add(this);
            viewState.init(3);
            this.viewStates.put(view, viewState);
        }
        // DEFAULT_INTERVAL applies when options are missing or disabled, or when the global
        // ENABLED option is false; only when both are on is the global INTERVAL used. The interval
        // is reset on every call, even for a view already tracked.
        if (this.options == null || !this.options.enabled || !Settings.instance.config.getOption(Options.ENABLED).booleanValue()) {
            viewState.poller.setInterval(ViewState.DEFAULT_INTERVAL);
        } else {
            viewState.poller.setInterval(Settings.instance.config.getOption(Options.INTERVAL).longValue());
        }
    }

    public final synchronized void detachView(View view) {
        // Views that were never attached are ignored.
        if (this.viewStates.containsKey(view)) {
            ViewState viewState = this.viewStates.get(view);
            viewState.listeners.remove(this);
            this.viewStates.remove(view);
        }
    }
}
