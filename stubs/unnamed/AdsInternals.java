// Stands in for the Mobile Ads SDK's internal pieces that the library fragments in unnamed/ use.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzdgq;
import com.google.android.gms.internal.ads.zzdmq;
import com.google.android.gms.internal.ads.zzdoj;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import java.io.Reader;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

interface InstanceProvider<T> extends Provider<T> {}
interface InstanceFactory extends Provider<Object> {}
interface ValueProvider<T> extends Provider<T> {}
interface ValueFactory extends Provider<Object> {}
interface ProvidedInstance {}

class LazyProviders {
    static <T> Lazy<T> lazy(InstanceProvider<T> provider) {
        return DoubleCheck.lazy(provider);
    }
}

class ProvisionChecks {
    static Object provide(ComponentSource source, Executor executor, String message) {
        throw new UnsupportedOperationException();
    }
}

class Wrapper<T> {}
interface Lifecycle {}

class ObserverSet {
    ObserverSet(Set<Wrapper<Lifecycle>> set) {}
}

class ListenerSet<T> {
    ListenerSet(Set<Wrapper<T>> set) {}

    void notifyListeners(Object notification) {}
}

interface LifecycleListener {
    void onStop();
    void onPause();
    void onResume();
    void onDestroy();
}

interface PrimaryLifecycle extends LifecycleListener {}

interface OverlayLifecycle {
    void onHide();
    void onDispose();
}

interface JsonResponseParser {
    ResultFuture parse(Object json) throws Exception;
}

interface ResultFuture {}
interface ParseResult {}

class AdList<T> implements ResultFuture, ParseResult {
    AdList(Object source) {}
}

class ResponseParser {
    ResponseParser(ParserConfig config) {}
}

interface ParserConfig {}
interface Dispatcher {}
interface TimingConfig {}
interface ErrorFactory {}
interface ResponseTransformer {}

class ConverterAdapter {
    ConverterAdapter(TimingConfig config) {}
}

class ResponseReader {
    ResponseReader(ConverterAdapter adapter, JsonReader reader) {}
}

class JsonUtils {
    static JsonReader newJsonReader(Reader reader) {
        return new JsonReader(reader);
    }
}

class AdWebView {
    JsBridge jsBridge;
}

interface JsBridge {
    void dispatchEvent(String event, Object data);
}

interface Binding {
    void bind(Object layout);
}

interface ActionTarget {}

interface ActionReceiver {
    void onAction(ActionTarget target, String key, String value);
}

class UriListParcel {
    UriListParcel(Uri first, Uri second, List<?> items) {}
}

class UriListItem {
    public static Parcelable.Creator<UriListItem> CREATOR;
}

interface ExecutorConfig {}
interface ContextHolder {}

class ProviderBundle {
    ProviderBundle(String first, String second, ExecutorConfig executor, ContextHolder context, TimingConfig timing) {}
}

interface ViewTracker {
    void onEvent(ViewEvent event);
}

interface ViewEvent {}

class ViewEventNotification {
    ViewEventNotification(ViewEvent event) {}
}

class ViewTrackerConfig {
    boolean enabled;
}

class ViewState {
    static long DEFAULT_INTERVAL;
    Set<ViewTracker> listeners;
    Poller poller;

    ViewState(Context context, View view) {}

    void init(int mode) {}
}

interface Poller {
    void setInterval(long millis);
}

class Settings {
    static Settings instance;
    OptionConfig config;
}

interface OptionConfig {
    <T> T getOption(Option<T> option);
}

class Option<T> {}

class Options {
    static Option<Boolean> ENABLED;
    static Option<Long> INTERVAL;
}

interface Dependency {}

class DefaultExecutor {
    DefaultExecutor(Executor executor, Dependency dependency) {}
}

class ContextString {
    ContextString(Context context, String value) {}
}

interface MainThreadExecutor {}
interface BackgroundExecutor {}
interface BackgroundScheduledExecutor {}
interface UiThreadHandlerExecutor {}
interface LightweightExecutor {}
interface RequestStage {}
interface ParseStage {}
interface WebViewStage {}
interface MediationStage {}
interface TrackingStage {}
interface NetworkClient {}
interface AdInfoSource {}
interface VerifiedPurchaseStore {}
interface PendingPurchaseStore {}
interface PersistedSessionsStore {}
interface ActivityActionListener {}

class BaseComponent {
    VerifiedPurchaseStore verifiedPurchaseStore;
    PendingPurchaseStore pendingPurchaseStore;
    PersistedSessionsStore persistedSessionsStore;
    ActivityActionListener activityActionListener;
    String javaScriptInterfaceName;
}

class DefaultComponent extends BaseComponent {
    DefaultComponent(Executor executor, MainThreadExecutor mainThread, BackgroundExecutor background,
            BackgroundScheduledExecutor backgroundScheduled, UiThreadHandlerExecutor uiThread,
            LightweightExecutor lightweight, Lazy<RequestStage> request, Lazy<ParseStage> parse,
            Lazy<WebViewStage> webView, Lazy<MediationStage> mediation, Lazy<TrackingStage> tracking,
            NetworkClient client, Session session, AdInfoSource adInfo, Context context) {}
}

interface ComponentSource {}
interface ExecutorBoundComponent {}
interface ComponentConfig {}
interface ComponentHost {}

class Component {
    Component(ComponentConfig config, Context context, ComponentHost host, View view, int value) {}
}

interface AdEventCallback<T> {
    void onEvent(T event, Map<String, String> params);
}

abstract class Host {
    GateListener listener;

    abstract boolean shouldHandle(Map<String, String> params);
}

interface GateListener {
    void trigger();
}

class MessageDispatcher {
    MessageCallback callback;
}

interface MessageCallback {
    void onMessage(String message);
}

abstract class RemoteTask {
    abstract void attach(ViewGroup container, ViewListener listener);
    abstract int getViewType();
    abstract void destroy();
    abstract View getView();
    abstract RenderInfo getRenderInfo();
    abstract VideoControl getVideoController();
    abstract void execute();
}

interface ViewListener {}
interface RenderInfo {}
interface VideoControl {}
interface CallbackBinder {}

abstract class BaseProxy {
    abstract Parcel obtainData();

    abstract Parcel transact(int code, Parcel data) throws RemoteException;
}

abstract class CallbackBinderProxy extends BaseProxy implements CallbackBinder {}

class WrappedObject<T> {
    WrappedObject(T object) {}
}

class ParcelCodec {
    static void writeBinder(Parcel parcel, WrappedObject<?> object) {}

    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}

class ReferenceRunnable implements Runnable {
    ReferenceRunnable(AtomicReference<Runnable> ref) {}

    public void run() {}
}

abstract class KeyManagerBase {
    KeyManagerBase(Class<?> primitive, Class<?> key, Class<?> format, String typeUrl) {}

    abstract zzdgq.zzb keyMaterialType();
    abstract int getVersion();
    abstract void validateKey(KeyProto key) throws GeneralSecurityException;
    abstract Object getPrimitive(KeyProto key) throws GeneralSecurityException;
    abstract void validateKeyFormat(KeyProto format) throws GeneralSecurityException;
    abstract KeyProto createKey(KeyProto format) throws GeneralSecurityException;
    abstract KeyProto parseKey(zzdmq bytes) throws zzdoj;
    abstract KeyProto parseKeyFormat(zzdmq bytes) throws zzdoj;
}

interface KeyProto {}

class ProtoMessage implements KeyProto {
    enum MethodKind {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER;

        static MethodKind[] allValues() {
            return values();
        }
    }

    static class Builder {
        ProtoMessage instance;

        void copyOnWrite() {}

        ProtoMessage build() {
            return instance;
        }
    }

    /**
     * Always throws in this stub, unlike a generated protobuf-lite message, whose dynamicMethod
     * answers each kind in MethodKind, such as building a new builder, returning the default
     * instance or giving the parser.
     */
    Object dynamicMethod(int method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws in this stub, unlike protobuf-lite parsing, which builds a message from the
     * bytes and fails only on malformed input.
     */
    static ProtoMessage parseFrom(ProtoMessage defaultInstance, zzdmq bytes) {
        throw new UnsupportedOperationException();
    }
}

class KmsEnvelopeAeadKeyProto extends ProtoMessage {
    static final KmsEnvelopeAeadKeyProto DEFAULT_INSTANCE = new KmsEnvelopeAeadKeyProto();
    int version;
    KmsEnvelopeAeadKeyFormat params;

    int getVersion() {
        return version;
    }

    KmsEnvelopeAeadKeyFormat getParams() {
        return params;
    }

    static void setParams(KmsEnvelopeAeadKeyProto key, KmsEnvelopeAeadKeyFormat params) {
        key.params = params;
    }

    static void clearVersion(KmsEnvelopeAeadKeyProto key) {
        key.version = 0;
    }
}

class KmsEnvelopeAeadKeyFormat extends ProtoMessage {
    static final KmsEnvelopeAeadKeyFormat DEFAULT_INSTANCE = new KmsEnvelopeAeadKeyFormat();
    String kekUri;
    ProtoMessage dekTemplate;

    String getKekUri() {
        return kekUri;
    }

    ProtoMessage getDekTemplate() {
        return dekTemplate;
    }
}

interface KmsAead {}

interface KmsClient {
    KmsAead getAead(String uri);
}

class KmsRegistry {
    static KmsClient getClient(String uri) {
        throw new UnsupportedOperationException();
    }
}

class KeyValidator {
    static void validateVersion(int version) {}
}

class KmsEnvelopeAead {
    KmsEnvelopeAead(ProtoMessage dekTemplate, KmsAead remote) {}
}

class State {
    int w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150, w151, w152, w153, w154;
}

interface BlockTransform {
    void transform(byte[] input, byte[] output);
}

interface PermutationSettings {}
interface HeaderPart {}
interface BodyPart {}
