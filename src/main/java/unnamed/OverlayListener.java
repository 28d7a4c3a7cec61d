package unnamed;

/**
 * What the owner of an OverlayController hears from its floating items.
 */
public interface OverlayListener {
    /** An item was dropped on the close target: the owner should end the overlay. */
    void dismissService();

    /**
     * A drag of an item ended.
     *
     * @param closing true when it was dropped on the close target
     * @param x       the item's window x where it was dropped
     * @param y       the item's window y where it was dropped
     */
    void onOverlayChanged(boolean closing, int x, int y);
}
