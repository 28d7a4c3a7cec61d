package unnamed;

/**
 * Receives the outcome of one YouTube lookup run by SubscriptionManager, on the main thread.
 */
public interface ResultCallback<T> {
    void onStart();

    void onResult(T result, TaskInfo taskInfo);

    void onError(Exception e);
}
