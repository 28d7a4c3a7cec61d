/*
 * Produces an ExecutorBoundComponent. On each get() it fetches a ComponentSource and an Executor
 * from their providers and passes both, with a null-check message, to ProvisionChecks.provide.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ComponentProviderFactory implements InstanceFactory {
  public final InstanceProvider<ComponentSource> componentProvider;

  public final InstanceProvider<Executor> cpExecutorProvider;

  public ComponentProviderFactory(InstanceProvider<ComponentSource> componentProvider,
      InstanceProvider<Executor> cpExecutorProvider) {
    this.componentProvider = componentProvider;
    this.cpExecutorProvider = cpExecutorProvider;
  }

  @Override
  public final Object get() {
    return (ExecutorBoundComponent) ProvisionChecks.provide(componentProvider.get(), cpExecutorProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
