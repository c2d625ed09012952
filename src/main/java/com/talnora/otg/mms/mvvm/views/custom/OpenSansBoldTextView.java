/*
 * A text view that sets its typeface to OpenSans-Bold.ttf, taken from FontCache, in each of its
 * three constructors, so layouts get this font without setting it themselves.
 */
package com.talnora.otg.mms.mvvm.views.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util3.FontCache;

public class OpenSansBoldTextView extends AppCompatTextView {
    public Typeface mTypeface;

    public OpenSansBoldTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public OpenSansBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    /**
     * Runs after the superclass constructor, so this font replaces any typeface set by XML
     * attributes or style.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface(context, "fonts/OpenSans-Bold.ttf");
        setTypeface(customFont);
    }
}
