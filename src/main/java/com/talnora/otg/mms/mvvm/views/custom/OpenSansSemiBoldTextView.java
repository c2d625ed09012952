/*
 * A text view that sets its typeface to OpenSans-Semibold.ttf, taken from FontCache, in each of
 * its three constructors, whether it is built in code or inflated from XML.
 */
package com.talnora.otg.mms.mvvm.views.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util3.FontCache;

public class OpenSansSemiBoldTextView extends AppCompatTextView {
    public Typeface mTypeface;

    public OpenSansSemiBoldTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public OpenSansSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansSemiBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    /**
     * Called after the superclass constructor, so this font replaces any typeface given by XML
     * attributes or style.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface(context, "fonts/OpenSans-Semibold.ttf");
        setTypeface(customFont);
    }
}
