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
 * The floating widget's windows: the items the owner adds (itemViews), and the close target that
 * shows at the bottom of the screen while an item is dragged: a shaded strip (closeView) under a
 * round target with a clear mark (thumbView). An item dropped on the target ends the overlay.
 * The owner adds and removes the windows through windowManager.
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

    /** A dragged item brings up the close target, marked while the item is over it. */
    public void onItemMoved(OverlayItemView item) {
        closeView.setVisibility(View.VISIBLE);
        thumbView.setVisibility(View.VISIBLE);
        thumbView.setActive(isOverThumb(item));
    }

    /** A dropped item closes the overlay when it is on the target, else it docks to a side. */
    public void onItemReleased(OverlayItemView item) {
        boolean closing = isOverThumb(item);
        closeView.setVisibility(View.INVISIBLE);
        thumbView.setActive(false);
        thumbView.setVisibility(View.INVISIBLE);
        listener.onOverlayChanged(closing, item.windowParams.x, item.windowParams.y);
        if (closing) {
            listener.dismissService();
        } else {
            dock(item);
        }
    }

    /**
     * Whether the item's centre lies on the target, whose size is the thumb image's own size
     * (thumbWidth x thumbHeight) or, when that is unknown, the target view's.
     */
    public boolean isOverThumb(OverlayItemView item) {
        int width = thumbView.thumbWidth > 0 ? thumbView.thumbWidth : thumbView.getWidth();
        int height = thumbView.thumbHeight > 0 ? thumbView.thumbHeight : thumbView.getHeight();
        // The target sits at the bottom centre, thumbView.windowParams.y above the bottom edge.
        int centerX = screenWidth() / 2 + thumbView.windowParams.x;
        int centerY = screenHeight() - thumbView.windowParams.y - thumbView.getHeight() / 2;
        int itemX = item.windowParams.x + item.getWidth() / 2;
        int itemY = item.windowParams.y + item.getHeight() / 2;
        return Math.abs(itemX - centerX) <= width / 2 && Math.abs(itemY - centerY) <= height / 2;
    }

    /** Moves a dropped item to the side its dockSide names and keeps that place as its saved one. */
    public void dock(OverlayItemView item) {
        int x = item.windowParams.x;
        int left = item.offset;
        int right = screenWidth() - item.getWidth() - item.offset;
        if (item.dockSide == 0) {
            x = x + item.getWidth() / 2 < screenWidth() / 2 ? left : right;
        } else if (item.dockSide == 1) {
            x = left;
        } else if (item.dockSide == 2) {
            x = right;
        }
        item.moveTo(x, item.windowParams.y);
        item.savedX = item.windowParams.x;
        item.savedY = item.windowParams.y;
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

        /** Enlarges the target while an item is over it. */
        public void setActive(boolean active) {
            float size = active ? 1.25f : 1.0f;
            thumbImage.setScaleX(size);
            thumbImage.setScaleY(size);
        }
    }
}
