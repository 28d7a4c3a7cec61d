// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (a banner ad view). No ads
// are fetched: a loaded banner is a plain "Ad" placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AdRequest;

public class AdView extends FrameLayout {

    /** The placeholder shown once an ad is loaded; null before. */
    public TextView placeholder;
    public AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        if (placeholder == null) {
            placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.LTGRAY);
            int height = (int) (50 * getResources().getDisplayMetrics().density);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
    }
}
