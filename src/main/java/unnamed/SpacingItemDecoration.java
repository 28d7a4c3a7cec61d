package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a small gap above every row but the first.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static final int SPACING_DP = 4;
    public final int spacing;

    public SpacingItemDecoration(Context context) {
        // The 4 dp gap is converted to pixels once, at construction, using the given context.
        this.spacing = ConnectionUtils.dpToPx(context, SPACING_DP);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition gives -1 for a view with no adapter position. Such a view gets
        // no gap, just like position 0.
        outRect.set(0, position > 0 ? spacing : 0, 0, 0);
    }
}
