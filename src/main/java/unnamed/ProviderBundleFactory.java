package unnamed;

/**
 * Each get builds a new ProviderBundle and pulls a fresh value from all five providers.
 */
public final class ProviderBundleFactory implements ValueFactory {
    public final ValueProvider<String> firstStringProvider;
    public final ValueProvider<String> secondStringProvider;
    public final ValueProvider<ExecutorConfig> executorConfigProvider;
    public final ValueProvider<ContextHolder> contextHolderProvider;
    public final ValueProvider<TimingConfig> timingConfigProvider;

    public ProviderBundleFactory(ValueProvider<String> firstStringProvider, ValueProvider<String> secondStringProvider,
                      ValueProvider<ExecutorConfig> executorConfigProvider, ValueProvider<ContextHolder> contextHolderProvider, ValueProvider<TimingConfig> timingConfigProvider) {
        this.firstStringProvider = firstStringProvider;
        this.secondStringProvider = secondStringProvider;
        this.executorConfigProvider = executorConfigProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.timingConfigProvider = timingConfigProvider;
    }

    /**
     * The arguments go to the same positions as in the constructor.
     */
    public static ProviderBundleFactory create(ValueProvider<String> firstStringProvider, ValueProvider<String> secondStringProvider,
                                    ValueProvider<ExecutorConfig> executorConfigProvider, ValueProvider<ContextHolder> contextHolderProvider, ValueProvider<TimingConfig> timingConfigProvider) {
        return new ProviderBundleFactory(firstStringProvider, secondStringProvider, executorConfigProvider, contextHolderProvider, timingConfigProvider);
    }

    @Override
    public final Object get() {
        // This order must match ProviderBundle's constructor. The two String providers share a
        // type, so swapping them still compiles.
        return new ProviderBundle(firstStringProvider.get(), secondStringProvider.get(),
                executorConfigProvider.get(), contextHolderProvider.get(), timingConfigProvider.get());
    }
}
