/*
 * Assembles a new DefaultComponent from twenty providers each time get() is called. Six executor
 * providers and four service providers (network client, session, ad info, Context) are resolved at
 * once and passed in constructor order. The five stage providers go into the same constructor
 * call, but get() only wraps them with LazyProviders.lazy and never calls them. The last five
 * providers are resolved after construction and written into fields of the new component. The
 * static create method builds the factory from the same twenty providers in the same order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ModuleFactory implements InstanceFactory {
  /**
   * First constructor argument; the five executor providers after it fill the next five slots, and
   * all are resolved on every get().
   */
  public final InstanceProvider<Executor> cpExecutorProvider;

  public final InstanceProvider<MainThreadExecutor> mainThreadExecutorProvider;

  public final InstanceProvider<BackgroundExecutor> backgroundExecutorProvider;

  public final InstanceProvider<BackgroundScheduledExecutor> backgroundScheduledExecutorProvider;

  public final InstanceProvider<UiThreadHandlerExecutor> uiThreadHandlerExecutorProvider;

  public final InstanceProvider<LightweightExecutor> lightweightExecutorProvider;

  /**
   * First of the five stage providers that get() does not call itself; each one is passed through
   * LazyProviders.lazy and reaches the component as a wrapper.
   */
  public final InstanceProvider<RequestStage> requestStageProvider;

  public final InstanceProvider<ParseStage> parseStageProvider;

  public final InstanceProvider<WebViewStage> webViewStageProvider;

  public final InstanceProvider<MediationStage> mediationStageProvider;

  public final InstanceProvider<TrackingStage> trackingStageProvider;

  /**
   * Resolved directly, like the executors; its value follows the five wrapped stage providers in
   * the constructor call.
   */
  public final InstanceProvider<NetworkClient> networkClientProvider;

  public final InstanceProvider<Session> sessionProvider;

  public final InstanceProvider<AdInfoSource> adInfoProvider;

  /**
   * Resolved on each get() and passed as the last constructor argument.
   */
  public final InstanceProvider<Context> contextProvider;

  /**
   * Not a constructor argument: get() assigns its value to the component after construction, so
   * the DefaultComponent constructor cannot rely on it.
   */
  public final InstanceProvider<VerifiedPurchaseStore> verifiedPurchaseStoreProvider;

  public final InstanceProvider<PendingPurchaseStore> pendingPurchaseStoreProvider;

  public final InstanceProvider<PersistedSessionsStore> persistedSessionsStoreProvider;

  /**
   * Also applied after construction, as the fourth of the five field assignments.
   */
  public final InstanceProvider<ActivityActionListener> activityActionListenerProvider;

  /**
   * Supplies the String stored in javaScriptInterfaceName, the last field get() sets before
   * returning.
   */
  public final InstanceProvider<String> javaScriptInterfaceNameProvider;

  /**
   * Only stores the providers; none is called until get(), so creating the factory resolves
   * nothing.
   */
  public ModuleFactory(InstanceProvider<Executor> cpExecutorProvider,
      InstanceProvider<MainThreadExecutor> mainThreadExecutorProvider,
      InstanceProvider<BackgroundExecutor> backgroundExecutorProvider,
      InstanceProvider<BackgroundScheduledExecutor> backgroundScheduledExecutorProvider,
      InstanceProvider<UiThreadHandlerExecutor> uiThreadHandlerExecutorProvider,
      InstanceProvider<LightweightExecutor> lightweightExecutorProvider,
      InstanceProvider<RequestStage> requestStageProvider,
      InstanceProvider<ParseStage> parseStageProvider,
      InstanceProvider<WebViewStage> webViewStageProvider,
      InstanceProvider<MediationStage> mediationStageProvider,
      InstanceProvider<TrackingStage> trackingStageProvider,
      InstanceProvider<NetworkClient> networkClientProvider,
      InstanceProvider<Session> sessionProvider,
      InstanceProvider<AdInfoSource> adInfoProvider,
      InstanceProvider<Context> contextProvider,
      InstanceProvider<VerifiedPurchaseStore> verifiedPurchaseStoreProvider,
      InstanceProvider<PendingPurchaseStore> pendingPurchaseStoreProvider,
      InstanceProvider<PersistedSessionsStore> persistedSessionsStoreProvider,
      InstanceProvider<ActivityActionListener> activityActionListenerProvider,
      InstanceProvider<String> javaScriptInterfaceNameProvider) {
    // These are plain assignments with no null checks; a null executor or service provider fails
    // only when get() dereferences it.
    this.cpExecutorProvider = cpExecutorProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.backgroundScheduledExecutorProvider = backgroundScheduledExecutorProvider;
    this.uiThreadHandlerExecutorProvider = uiThreadHandlerExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
    this.requestStageProvider = requestStageProvider;
    this.parseStageProvider = parseStageProvider;
    this.webViewStageProvider = webViewStageProvider;
    this.mediationStageProvider = mediationStageProvider;
    this.trackingStageProvider = trackingStageProvider;
    this.networkClientProvider = networkClientProvider;
    this.sessionProvider = sessionProvider;
    this.adInfoProvider = adInfoProvider;
    this.contextProvider = contextProvider;
    this.verifiedPurchaseStoreProvider = verifiedPurchaseStoreProvider;
    this.pendingPurchaseStoreProvider = pendingPurchaseStoreProvider;
    this.persistedSessionsStoreProvider = persistedSessionsStoreProvider;
    this.activityActionListenerProvider = activityActionListenerProvider;
    this.javaScriptInterfaceNameProvider = javaScriptInterfaceNameProvider;
  }

  /**
   * Each call builds a new component and calls fifteen providers directly: six executors, four
   * services and five late fields. Whether the returned dependencies are shared depends on each
   * provider.
   */
  @Override
  public final Object get() {
    // The stage dependencies are handed over lazily; the remaining ones are set after construction.
    BaseComponent component = new DefaultComponent(cpExecutorProvider.get(), mainThreadExecutorProvider.get(), backgroundExecutorProvider.get(), backgroundScheduledExecutorProvider.get(), uiThreadHandlerExecutorProvider.get(), lightweightExecutorProvider.get(), LazyProviders.lazy(requestStageProvider), LazyProviders.lazy(parseStageProvider), LazyProviders.lazy(webViewStageProvider), LazyProviders.lazy(mediationStageProvider), LazyProviders.lazy(trackingStageProvider), networkClientProvider.get(), sessionProvider.get(), adInfoProvider.get(), contextProvider.get());
    // These assignments run after the constructor has returned; the component is returned only
    // once all five are set.
    component.verifiedPurchaseStore = verifiedPurchaseStoreProvider.get();
    component.pendingPurchaseStore = pendingPurchaseStoreProvider.get();
    component.persistedSessionsStore = persistedSessionsStoreProvider.get();
    component.activityActionListener = activityActionListenerProvider.get();
    component.javaScriptInterfaceName = javaScriptInterfaceNameProvider.get();
    // Returned as Object to satisfy InstanceFactory; callers cast it to the type they need.
    return component;
  }

  /**
   * Static equivalent of the constructor: the twenty providers pass through unchanged and in the
   * same order.
   */
  public static ModuleFactory create(InstanceProvider<Executor> cpExecutorProvider,
      InstanceProvider<MainThreadExecutor> mainThreadExecutorProvider,
      InstanceProvider<BackgroundExecutor> backgroundExecutorProvider,
      InstanceProvider<BackgroundScheduledExecutor> backgroundScheduledExecutorProvider,
      InstanceProvider<UiThreadHandlerExecutor> uiThreadHandlerExecutorProvider,
      InstanceProvider<LightweightExecutor> lightweightExecutorProvider,
      InstanceProvider<RequestStage> requestStageProvider,
      InstanceProvider<ParseStage> parseStageProvider,
      InstanceProvider<WebViewStage> webViewStageProvider,
      InstanceProvider<MediationStage> mediationStageProvider,
      InstanceProvider<TrackingStage> trackingStageProvider,
      InstanceProvider<NetworkClient> networkClientProvider,
      InstanceProvider<Session> sessionProvider,
      InstanceProvider<AdInfoSource> adInfoProvider,
      InstanceProvider<Context> contextProvider,
      InstanceProvider<VerifiedPurchaseStore> verifiedPurchaseStoreProvider,
      InstanceProvider<PendingPurchaseStore> pendingPurchaseStoreProvider,
      InstanceProvider<PersistedSessionsStore> persistedSessionsStoreProvider,
      InstanceProvider<ActivityActionListener> activityActionListenerProvider,
      InstanceProvider<String> javaScriptInterfaceNameProvider) {
    return new ModuleFactory(cpExecutorProvider, mainThreadExecutorProvider, backgroundExecutorProvider, backgroundScheduledExecutorProvider, uiThreadHandlerExecutorProvider, lightweightExecutorProvider, requestStageProvider, parseStageProvider, webViewStageProvider, mediationStageProvider, trackingStageProvider, networkClientProvider, sessionProvider, adInfoProvider, contextProvider, verifiedPurchaseStoreProvider, pendingPurchaseStoreProvider, persistedSessionsStoreProvider, activityActionListenerProvider, javaScriptInterfaceNameProvider);
  }
}
