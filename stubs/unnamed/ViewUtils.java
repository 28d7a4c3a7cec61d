// Stand-in for the transition library's ViewUtils, which is not public there: the two calls reach
// the View's own clip bounds.
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {
    public static Rect getClipBounds(View view) {
        return view.getClipBounds();
    }

    public static void setClipBounds(View view, Rect rect) {
        view.setClipBounds(rect);
    }
}
