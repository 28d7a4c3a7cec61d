/*
 * Provider that wraps the lazily resolved set of wrapped Lifecycle entries in a new ObserverSet on
 * each get() call.
 */
package unnamed;

import dagger.Lazy;
import javax.inject.Provider;
import java.util.Set;

public final class SetProviderFactory implements Provider {
    public final Lazy<Set<Wrapper<Lifecycle>>> lifecycleSet;

    public SetProviderFactory(Lazy<Set<Wrapper<Lifecycle>>> lifecycleSet) {
        this.lifecycleSet = lifecycleSet;
    }

    @Override
    public final Object get() {
        return new ObserverSet(this.lifecycleSet.get());
    }
}
