/*
 * A rounded, dark-backed box showing a single line of white text, used as a plain text toast. Init
 * sets the background through the view extension, then adds a text view that fills the box inside
 * fixed margins; the setText overloads update it afterwards.
 */
package com.fenlador.uikit.toast;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.logging.CommonUtils;
import theme.colors.ThemeColors;

import com.fenlador.uikit.widget.UIFrameLayout;

/**
 * 纯文字+背景
 */
public class UIToastView extends UIFrameLayout {

    public TextView textView;

    public UIToastView(@NonNull Context context) {
        super(context);
    }

    public UIToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UIToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        // Every background property is set before applyBackground runs, so the drawn background
        // reflects all of them.
        getViewExtension().setCornerMask(15);
        getViewExtension().setBackgroundColor(ThemeColors.withAlpha(0.7f, Color.BLACK));
        getViewExtension().cornerRadius = CommonUtils.dp2px(context, 16);
        getViewExtension().hasBackground = true;
        getViewExtension().applyBackground();

        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        // 16dp horizontal and 8dp vertical margins are converted to pixels here instead of read
        // from dimension resources.
        int leftMargin = CommonUtils.dp2px(context, 16);
        int topBottomMargin = CommonUtils.dp2px(context, 8);

        // The text fills the box inside the margins but keeps the TextView's default gravity, so
        // text starts at the top left.
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        textParams.setMargins(leftMargin, topBottomMargin, leftMargin, topBottomMargin);
        textView.setLayoutParams(textParams);
        addView(textView);
    }

    /**
     * Calls made before init creates the text view are ignored because of the null check.
     */
    public void setText(CharSequence text){
        if(textView != null){
            textView.setText(text);
        }
    }

    public void setText(@StringRes int resid){
        if(textView != null){
            textView.setText(resid);
        }
    }
}
