// Stand-in for Google Play services' com.google.android.gms.tasks.Task (the result of an
// asynchronous Play-services call), reduced to the finished tasks the sign-in stand-in hands out.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A task that is already finished: it holds either a result or the exception it failed with.
 * Listeners run on the main looper, after the caller has returned, as with the real tasks; a
 * listener added for an activity is dropped if that activity is finishing or gone by then.
 */
public class Task<T> {

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    public final T result;
    public final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Task<T> addOnSuccessListener(final Activity activity, final OnSuccessListener<? super T> listener) {
        if (isSuccessful()) {
            deliver(activity, new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    public Task<T> addOnFailureListener(final Activity activity, final OnFailureListener listener) {
        if (!isSuccessful()) {
            deliver(activity, new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(exception);
                }
            });
        }
        return this;
    }

    /**
     * The result, or the failure thrown as exceptionType when it is one; any other failure is
     * thrown wrapped in a RuntimeException.
     */
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new RuntimeException(exception);
        }
        return result;
    }

    public static void deliver(final Activity activity, final Runnable call) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }
                call.run();
            }
        });
    }
}
