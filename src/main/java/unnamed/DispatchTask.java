/*
 * Runnable that delivers one stored message to the owning MessageDispatcher's callback whenever
 * and wherever it is run.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final MessageDispatcher owner;
    public final String message;

    public DispatchTask(MessageDispatcher owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        this.owner.callback.onMessage(this.message);
    }
}
