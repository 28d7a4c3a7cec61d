// Stand-in for Google Play services' com.google.android.gms.common.SignInButton (the "Sign in with
// Google" button the login layout inflates).
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain button that reads "Sign in". setSize picks the label the way the real sizes differ:
 * standard, wide (longer text) and icon only.
 */
public class SignInButton extends Button {

    public static final int SIZE_STANDARD = 0;
    public static final int SIZE_WIDE = 1;
    public static final int SIZE_ICON_ONLY = 2;

    public int size = SIZE_STANDARD;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSize(SIZE_STANDARD);
    }

    public void setSize(int size) {
        this.size = size;
        switch (size) {
            case SIZE_WIDE:
                setText("Sign in with Google");
                break;
            case SIZE_ICON_ONLY:
                setText("G");
                break;
            default:
                setText("Sign in");
                break;
        }
    }
}
