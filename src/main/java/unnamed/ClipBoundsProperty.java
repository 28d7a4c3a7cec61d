/*
 * Exposes a view's clip bounds as a Property that animators can drive, with get and set both going
 * through ViewUtils rather than the view itself.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ClipBoundsProperty extends Property<View, Rect> {

    public ClipBoundsProperty(Class<Rect> type, String name) {
        super(type, name);
    }

    @Override
    public Rect get(View view) {
        return ViewUtils.getClipBounds(view);
    }

    @Override
    public void set(View view, Rect rect) {
        ViewUtils.setClipBounds(view, rect);
    }
}
