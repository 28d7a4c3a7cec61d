/*
 * ThreadFactory that gives every thread it makes the same fixed name and daemon flag.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;
    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }


    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, threadName);
        // Daemon threads do not keep the JVM running once all non-daemon threads have ended.
        thread.setDaemon(daemon);
        return thread;
    }
}
