package unnamed;

/**
 * Each get builds a new ProviderBundle and pulls a fresh value from all five providers.
 */
public final class IdaFactory implements ValueFactory {
    public final ValueProvider<String> firstStringProvider;
    public final ValueProvider<String> secondStringProvider;
    public final ValueProvider<ExecutorConfig> eqProvider;
    public final ValueProvider<ContextHolder> ngaProvider;
    public final ValueProvider<TimingConfig> dgaProvider;

    public IdaFactory(ValueProvider<String> firstStringProvider, ValueProvider<String> secondStringProvider,
                      ValueProvider<ExecutorConfig> eqProvider, ValueProvider<ContextHolder> ngaProvider, ValueProvider<TimingConfig> dgaProvider) {
        this.firstStringProvider = firstStringProvider;
        this.secondStringProvider = secondStringProvider;
        this.eqProvider = eqProvider;
        this.ngaProvider = ngaProvider;
        this.dgaProvider = dgaProvider;
    }

    /**
     * The arguments go to the same positions as in the constructor.
     */
    public static IdaFactory create(ValueProvider<String> biqProvider, ValueProvider<String> bigProvider,
                                    ValueProvider<ExecutorConfig> eqProvider, ValueProvider<ContextHolder> ngaProvider, ValueProvider<TimingConfig> dgaProvider) {
        return new IdaFactory(biqProvider, bigProvider, eqProvider, ngaProvider, dgaProvider);
    }

    @Override
    public final Object get() {
        // This order must match ProviderBundle's constructor. The two String providers share a
        // type, so swapping them still compiles.
        return new ProviderBundle(firstStringProvider.get(), secondStringProvider.get(),
                eqProvider.get(), ngaProvider.get(), dgaProvider.get());
    }
}
