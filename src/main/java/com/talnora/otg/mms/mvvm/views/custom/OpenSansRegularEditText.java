/*
 * An edit text that sets its typeface to OpenSans_Regular.ttf, taken from FontCache, in each of
 * its three constructors, so every form field built from it shows that font.
 */
package com.talnora.otg.mms.mvvm.views.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.util3.FontCache;

public class OpenSansRegularEditText extends AppCompatEditText {
    public Typeface mTypeface;

    public OpenSansRegularEditText(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public OpenSansRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansRegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    /**
     * Called after the superclass constructor, so this font replaces any typeface given by XML
     * attributes or style.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface(context, "fonts/OpenSans_Regular.ttf");
        setTypeface(customFont);
    }
}
