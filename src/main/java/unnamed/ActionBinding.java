package unnamed;

/**
 * Forwards the stored target and strings to the receiver it is bound to.
 */
public final class ActionBinding implements Binding {

    public final ActionTarget target;
    public final String key;
    public final String value;

    public ActionBinding(ActionTarget target, String key, String value) {
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void bind(Object jsonLayout) {
        ((ActionReceiver) jsonLayout).onAction(target, key, value);
    }
}
