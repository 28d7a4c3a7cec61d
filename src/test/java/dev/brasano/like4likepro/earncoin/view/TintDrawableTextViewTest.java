/*
 * Checks that TintDrawableTextView tints its compound drawables with the colour its layout gives,
 * and with black when it is built without attributes.
 */
package dev.brasano.like4likepro.earncoin.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import dev.brasano.like4likepro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TintDrawableTextViewTest {

    public static int tintOf(Drawable drawable) {
        // Reads the tint by reflection from the private mTint field of the drawable's constant
        // state; a state class without that field makes the lookup fail.
        ColorStateList tint = ReflectionHelpers.getField(drawable.getConstantState(), "mTint");
        return tint.getDefaultColor();
    }

    @Test
    public void tintsItsDrawablesWithTheLayoutColourOrBlack() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        View row = LayoutInflater.from(context).inflate(R.layout.layout_view_item, null);
        TintDrawableTextView coin = row.findViewById(R.id.tvCoin);
        // The coin view in layout_view_item is tinted with colorCoin.
        assertEquals(context.getResources().getColor(R.color.colorCoin), tintOf(coin.getCompoundDrawables()[0]));

        // Built with null attributes, the view has no colour given, so black applies.
        TintDrawableTextView plain = new TintDrawableTextView(context, null);
        plain.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_coin), null, null, null);
        assertEquals(Color.BLACK, tintOf(plain.getCompoundDrawables()[0]));
    }
}
