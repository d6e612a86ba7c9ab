/*
 * A rounded, dark-backed box with one centered white text line, meant for snackbar-style messages.
 * Init configures the background through the view extension, then creates and adds the text view;
 * the two setText overloads write to that view afterwards.
 */
package com.fenlador.uikit.toast;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.logging.CommonUtils;
import theme.colors.ThemeColors;

import com.fenlador.uikit.R;
import com.fenlador.uikit.widget.UIFrameLayout;

public class UISnackBarTextView  extends UIFrameLayout {

    public TextView textView;

    public UISnackBarTextView(@NonNull Context context) {
        super(context);
    }

    public UISnackBarTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UISnackBarTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        // All background fields are set before applyBackground, which is called last so the mask,
        // color, radius and flag set here take effect together.
        getViewExtension().setCornerMask(15);
        getViewExtension().setBackgroundColor(ThemeColors.withAlpha(0.7f, Color.BLACK));
        getViewExtension().cornerRadius = CommonUtils.dp2px(context, 16);
        getViewExtension().hasBackground = true;
        getViewExtension().applyBackground();

        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        // Margins come from dimension resources, converted to pixel offsets, so horizontal and
        // vertical spacing follow the resource values.
        int leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.ui_spacing_16dp);
        int topBottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.ui_spacing_8dp);

        // The text fills the box inside the margins, and center gravity keeps short messages in
        // the middle.
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        textParams.leftMargin = leftMargin;
        textParams.rightMargin = leftMargin;
        textParams.topMargin = topBottomMargin;
        textParams.bottomMargin = topBottomMargin;
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(textParams);
        addView(textView);
    }

    /**
     * The null check covers calls made before init has created the text view; such calls are
     * dropped rather than stored.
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
