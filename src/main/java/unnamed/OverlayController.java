package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating widget's windows: the items the owner adds (itemViews), and the close target at the
 * bottom of the screen: a shaded strip (closeView) under a round target with a clear mark
 * (thumbView). The owner adds and removes the windows through windowManager.
 */
public class OverlayController {
    /** displayMode that shows the items. */
    public static final int DISPLAY_MODE_SHOW = 1;
    /** displayMode that keeps the items hidden. */
    public static final int DISPLAY_MODE_HIDE = 2;

    public WindowManager windowManager;
    public Context mContext;
    public OverlayListener listener;
    public OverlayItemView closeView;
    public ThumbView thumbView;
    public List<OverlayItemView> itemViews = new ArrayList<>();
    public OverlayItemView primaryItemView;
    public int displayMode = DISPLAY_MODE_SHOW;

    public OverlayController(Context context, OverlayListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        closeView = new OverlayItemView(context);
        closeView.controller = this;
        closeView.windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        closeView.windowParams.height = ConnectionUtils.dpToPx(context, 160);
        closeView.windowParams.gravity = Gravity.BOTTOM;
        closeView.windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        closeView.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {0x99000000, 0x00000000}));
        closeView.setVisibility(View.INVISIBLE);

        thumbView = new ThumbView(context);
        thumbView.controller = this;
        thumbView.setVisibility(View.INVISIBLE);
    }

    public DisplayMetrics metrics() {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public int screenWidth() {
        return metrics().widthPixels;
    }

    public int screenHeight() {
        return metrics().heightPixels;
    }

    /**
     * The close target: thumbImage (its round background) under clearImage (the clear mark),
     * centred at the bottom of the screen. It takes no touches.
     */
    public static class ThumbView extends OverlayItemView {
        public final ImageView thumbImage;
        public final ImageView clearImage;
        public int thumbWidth;
        public int thumbHeight;

        public ThumbView(Context context) {
            super(context);
            windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            windowParams.y = ConnectionUtils.dpToPx(context, 32);
            windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            thumbImage = new ImageView(context);
            addView(thumbImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            clearImage = new ImageView(context);
            addView(clearImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
