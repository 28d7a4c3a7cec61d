package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.design.R;
import android.support.design.card.MaterialCardView;

/**
 * Class used to add stroke properties to instances of {@link MaterialCardView}. All the logic
 * related to correctly applying stroke appearance to a {@link MaterialCardView} is kept in this
 * class.
 */
public class CardStrokeHelper {
    public final MaterialCardView cardView;

    public int strokeWidth;
    public int strokeColor;

    public CardStrokeHelper(MaterialCardView cardView) {
        this.cardView = cardView;
    }

    /**
     * Adds strokeWidth to each side of the card's content padding before setting it. For
     * example, left padding 8 with a stroke of 2 gives 10.
     */
    public final void updateContentPadding() {
        cardView.setContentPadding(
                this.cardView.getContentPaddingLeft() + this.strokeWidth,
                this.cardView.getContentPaddingTop() + this.strokeWidth,
                this.cardView.getContentPaddingRight() + this.strokeWidth,
                this.cardView.getContentPaddingBottom() + this.strokeWidth);
    }

    /**
     * Sets a rounded {@link GradientDrawable} as the card's foreground, with a stroke if a stroke
     * color was read in {@link #loadAttributes(TypedArray)}.
     */
    public void updateForeground() {
        // A new drawable on each call, so the corner radius always follows the card's current
        // radius.
        GradientDrawable rippleDrawable = new GradientDrawable();
        rippleDrawable.setCornerRadius(cardView.getRadius());

        // -1 means no stroke color was set
        if (strokeColor != -1) {
            rippleDrawable.setStroke(strokeWidth, strokeColor);
        }
        cardView.setForeground(rippleDrawable);
    }

    /**
     * Reads the stroke attributes from the passed array and sets them into the internal fields.
     */
    public void loadAttributes(TypedArray attributes) {
        strokeColor = attributes.getColor(R.styleable.MaterialCardView_strokeColor, -1);
        // A missing width reads as 0, so no stroke width is added to the padding.
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialCardView_strokeWidth, 0);
        // Both fields must be read before these two calls, since each of them uses strokeColor or
        // strokeWidth.
        updateForeground();
        // Calculate the padding
        updateContentPadding();
    }
}
