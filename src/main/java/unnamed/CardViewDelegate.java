package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;

public class CardViewDelegate implements CardDelegate {
    public Drawable cardBackground;
    public final CardView cardView;

    public CardViewDelegate(CardView cardView) {
        this.cardView = cardView;
    }

    /**
     * Stores the given values in Dja, then passes each side plus the matching Cja side to a. For
     * example, left 4 with Cja.left 6 gives 10.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        this.cardView.Dja.set(left, top, right, bottom);
        CardView cardView = this.cardView;
        Rect contentPadding = cardView.Cja;
        CardView.a(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    public boolean getPreventCornerOverlap() {
        return this.cardView.getPreventCornerOverlap();
    }
}
