/*
 * Provider that builds a new DefaultExecutor on each get(), resolving the Executor and Dependency
 * from their Lazy holders at that moment rather than at construction.
 */
package unnamed;

import dagger.Lazy;
import javax.inject.Provider;
import java.util.concurrent.Executor;

public final class ExecutorFactory implements Provider {
    public final Lazy<Executor> executorProvider;
    public final Lazy<Dependency> dependencyProvider;

    public ExecutorFactory(Lazy<Executor> executorProvider, Lazy<Dependency> dependencyProvider) {
        this.executorProvider = executorProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        return new DefaultExecutor(this.executorProvider.get(), this.dependencyProvider.get());
    }
}
