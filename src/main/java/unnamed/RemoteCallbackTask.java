package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands a callback to a remote binder on an executor and runs it locally when the
 * remote side does not take it over or the call fails.
 */
public final class RemoteCallbackTask extends RemoteTask {

    public final CallbackBinder binder;

    public final Runnable onDone;

    public final Executor executor;

    public RemoteCallbackTask(CallbackBinder binder, Runnable onDone, Executor executor) {
        this.binder = binder;
        this.onDone = onDone;
        this.executor = executor;
    }

    /**
     * This task has no view, so the view-related methods do nothing and return null or 0.
     */
    @Override
    public final void attach(ViewGroup container, ViewListener listener) {
        // no-op
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void destroy() {
        // no-op
    }

    @Override
    public final View getView() {
        return null;
    }

    @Override
    public final RenderInfo getRenderInfo() {
        return null;
    }

    @Override
    public final VideoControl getVideoController() {
        return null;
    }

    @Override
    public final void execute() {
        // Both the remote wrapper and the local fallbacks reach onDone through this shared
        // reference.
        final AtomicReference<Runnable> runnableRef = new AtomicReference<>(onDone);

        final Runnable cleanup = new ReferenceRunnable(runnableRef);

        // The binder transaction runs on the executor, never on the thread calling execute().
        executor.execute(() -> {
            try {
                WrappedObject<Runnable> wrapped = new WrappedObject<>(cleanup);
                // The cast requires the binder to be a CallbackBinderProxy; only RemoteException is
                // caught below.
                BaseProxy proxy = (CallbackBinderProxy) binder;
                Parcel data = proxy.obtainData();
                ParcelCodec.writeBinder(data, wrapped);
                // Transaction code 2; the cleanup goes across as a binder so the remote side can
                // invoke it.
                Parcel reply = proxy.transact(2, data);
                boolean handled = ParcelCodec.readBoolean(reply);
                reply.recycle();
                // The remote side reports whether it will run the callback itself.
                if (!handled) {
                    cleanup.run();
                }
            } catch (RemoteException e) {
                // If the transaction fails in transport, the callback runs locally instead.
                cleanup.run();
            }
        });
    }
}
