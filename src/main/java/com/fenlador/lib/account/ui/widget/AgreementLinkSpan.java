/*
 * A clickable text span that hands its URL to a listener when tapped and draws its text bold in
 * the given color without an underline.
 */
package com.fenlador.lib.account.ui.widget;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AgreementLinkSpan extends ClickableSpan {

    public final String url;
    public final AgreementCheckView.OnLinkClickListener listener;
    public final int color;

    public AgreementLinkSpan(String url, int color, AgreementCheckView.OnLinkClickListener listener) {
        this.url = url;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onLinkClick(url);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass method is not called, so the theme's link color and underline are
        // replaced entirely by these settings.
        ds.setColor(color);
        ds.setTypeface(Typeface.DEFAULT_BOLD);
        ds.setUnderlineText(false);
    }

}
