/*
 * Builds a new Component on each get() call from five lazily held dependencies. The dependencies
 * are resolved only when get() runs, not when the factory is built, and the Integer dependency is
 * unboxed to a primitive int before being passed on.
 */
package unnamed;

import dagger.Lazy;
import javax.inject.Provider;
import android.content.Context;
import android.view.View;

public final class ComponentFactory implements Provider {
    public final Lazy<ComponentConfig> configProvider;
    public final Lazy<Context> contextProvider;
    public final Lazy<ComponentHost> hostProvider;
    public final Lazy<View> viewProvider;
    public final Lazy<Integer> integerProvider;

    public ComponentFactory(Lazy<ComponentConfig> configProvider, Lazy<Context> contextProvider, Lazy<ComponentHost> hostProvider, Lazy<View> viewProvider, Lazy<Integer> integerProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.hostProvider = hostProvider;
        this.viewProvider = viewProvider;
        this.integerProvider = integerProvider;
    }

    /**
     * Static factory that only forwards its arguments to the constructor.
     */
    public static ComponentFactory create(Lazy<ComponentConfig> configProvider, Lazy<Context> contextProvider, Lazy<ComponentHost> hostProvider, Lazy<View> viewProvider, Lazy<Integer> integerProvider) {
        return new ComponentFactory(configProvider, contextProvider, hostProvider, viewProvider, integerProvider);
    }

    @Override
    public final Object get() {
        // The Lazy holders are resolved here in argument order. A null from integerProvider would
        // throw NullPointerException at intValue().
        return new Component(this.configProvider.get(), this.contextProvider.get(), this.hostProvider.get(), this.viewProvider.get(), this.integerProvider.get().intValue());
    }
}
