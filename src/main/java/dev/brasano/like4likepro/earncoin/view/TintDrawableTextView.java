/*
 * Text view whose compound drawables are all tinted with one colour read from a styled attribute.
 * The constructor reads the colour, then passes the current compound drawables back through the
 * overridden setter, so those set before the colour was known get tinted too.
 */
package dev.brasano.like4likepro.earncoin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import dev.brasano.like4likepro.R;

import unnamed.DrawableTintHelper;

public class TintDrawableTextView extends AppCompatTextView {
    public int tintColor;

    public TintDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.TintDrawableTextView, defStyleAttr, 0);
        // Reads the tint colour attribute and falls back to black when it is unset.
        tintColor = ta.getColor(R.styleable.TintDrawableTextView_drawableTintColor, Color.BLACK);
        ta.recycle();

        // getCompoundDrawables returns four slots in left, top, right, bottom order, matching the
        // setter's arguments.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2],
                drawables[3]);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Empty sides stay null; each present drawable is replaced by the result of
        // DrawableTintHelper.tint with the current tintColor.
        super.setCompoundDrawablesWithIntrinsicBounds(
                left == null ? null : DrawableTintHelper.tint(left, tintColor),
                top == null ? null : DrawableTintHelper.tint(top, tintColor),
                right == null ? null : DrawableTintHelper.tint(right, tintColor),
                bottom == null ? null : DrawableTintHelper.tint(bottom, tintColor)
        );
    }
}
