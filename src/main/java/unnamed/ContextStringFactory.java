/*
 * Provider that builds a new ContextString on each get() from a Context and a String, each taken
 * from its Lazy holder at call time.
 */
package unnamed;

import dagger.Lazy;
import javax.inject.Provider;
import android.content.Context;

public final class ContextStringFactory implements Provider {
    public final Lazy<Context> contextProvider;
    public final Lazy<String> stringProvider;

    public ContextStringFactory(Lazy<Context> contextProvider, Lazy<String> stringProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public final Object get() {
        // No instance is cached, so every call produces a separate ContextString.
        return new ContextString(this.contextProvider.get(), this.stringProvider.get());
    }
}
