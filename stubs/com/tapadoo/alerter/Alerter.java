/*
 * Stands in for the Tapadoo Alerter banner library (com.tapadoo.alerter), which no registry here
 * serves. Written from its one caller, app.util3.AlertHelper, with only the members it calls:
 * a banner with an icon, a title, a text and a background colour, shown at the top of the
 * activity's content view (android.R.id.content) and removed again after three seconds.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class Alerter {

    private static final long DURATION_MS = 3000;

    private final Activity activity;
    private final LinearLayout banner;
    private final ImageView icon;
    private final TextView title;
    private final TextView text;

    private Alerter(Activity activity) {
        this.activity = activity;
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(pad, pad, pad, pad);
        banner.setElevation(pad);
        banner.setClickable(true);
        banner.setOnClickListener(v -> hide());
        icon = new ImageView(activity);
        icon.setVisibility(View.GONE);
        banner.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(activity);
        title.setTextSize(16);
        title.setVisibility(View.GONE);
        text = new TextView(activity);
        text.setTextSize(14);
        text.setVisibility(View.GONE);
        texts.addView(title);
        texts.addView(text);
        banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** A new banner for the activity; a banner still shown there is removed, as one replaces the other. */
    public static Alerter create(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            for (int i = content.getChildCount() - 1; i >= 0; i--) {
                if (content.getChildAt(i).getTag() == Alerter.class) {
                    content.removeViewAt(i);
                }
            }
        }
        return new Alerter(activity);
    }

    public Alerter setTitle(int titleId) {
        title.setText(titleId);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setText(CharSequence message) {
        text.setText(message);
        text.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setIcon(int iconId) {
        icon.setImageResource(iconId);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorId) {
        int color = ContextCompat.getColor(activity, colorId);
        banner.setBackgroundColor(color);
        // white text on dark colours, black on light ones (the yellow warning)
        int textColor = ColorUtils.calculateLuminance(color) > 0.5 ? 0xFF000000 : 0xFFFFFFFF;
        title.setTextColor(textColor);
        text.setTextColor(textColor);
        return this;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || activity.isFinishing()) {
            return;
        }
        banner.setTag(Alerter.class);
        content.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(this::hide, DURATION_MS);
    }

    private void hide() {
        ViewGroup parent = (ViewGroup) banner.getParent();
        if (parent != null) {
            parent.removeView(banner);
        }
    }
}
