/*
 * A navigation bar view with a back button, a title and a right-side action area, inflated in init
 * and configured from XML attributes. The more button does not exist until something asks to show
 * it. setMoreButtonShown creates it lazily and attaches it to or detaches it from
 * rightActionLayout, so each more-button setter first checks for null. setFillStatusBar raises the
 * minimum height by the status bar height and pads the extension's content view, so the bar can
 * extend under the status bar.
 */
package com.fenlador.uikit.controller;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.fenlador.uikit.R;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.fenlador.uikit.widget.UITextView;

import statusbar.StatusBarHelper;

/**
 * 定制的导航栏控件
 */
public class UINavigationBar extends UIFrameLayout {

    public UITextView backButton;
    public TextView titleTextView;
    
    /**
     * Null until the more button is first shown. After that it may exist while detached from
     * rightActionLayout.
     */
    public AppCompatButton moreButton;
    
    public LinearLayout rightActionLayout;
    
    /**
     * Holds the last applied fill state so setFillStatusBar acts only on a change; it starts as
     * false.
     */
    public boolean fillStatusBar;

    /**
     * Bar height in pixels, read from resources in init. setFillStatusBar adds the status bar
     * height to it.
     */
    public int barHeight;


    public UINavigationBar(@NonNull Context context) {
        super(context);
    }

    public UINavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UINavigationBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The superclass init runs first, then the layout is inflated into this view so the
        // lookups below find their children.
        super.init(context, attrs, defStyleAttr);

        Resources resources = context.getResources();
        barHeight = resources.getDimensionPixelSize(R.dimen.ui_navigation_bar_height);
        View.inflate(context, R.layout.ui_navigation_bar_layout, this);
        rightActionLayout = (LinearLayout) findViewById(R.id.ui_right_action_layout);
        backButton = (UITextView) findViewById(R.id.ui_back_button);
        titleTextView = (TextView) findViewById(R.id.ui_title_text_view);

        // Attributes are read with defStyleAttr and no default style resource. Each one is applied
        // only when it is set, so unset attributes leave the layout's defaults in place.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.UINavigationBar,
                defStyleAttr, 0);

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_title)) {
            setTitle(ta.getText(R.styleable.UINavigationBar_ui_nav_title));
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_title_size)) {
            // A zero or negative size is ignored, keeping the layout's title size.
            int size = ta.getDimensionPixelSize(R.styleable.UINavigationBar_ui_nav_title_size, 0);
            if (size > 0) {
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_title_color)) {
            // A color of 0 is skipped, so a fully transparent title color set in XML has no
            // effect.
            @ColorInt int color = ta.getColor(R.styleable.UINavigationBar_ui_nav_title_color, 0);
            if (color != 0) {
                setTitleColor(color);
            }
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_back_text)) {
            CharSequence text = ta.getText(R.styleable.UINavigationBar_ui_nav_back_text);
            backButton.setText(text);
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_back_text_color)) {
            ColorStateList colorStateList = ta.getColorStateList(R.styleable.UINavigationBar_ui_nav_back_text_color);
            if (colorStateList != null) {
                backButton.setTextColor(colorStateList);
            }
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_back_text_size)) {
            int size = ta.getDimensionPixelSize(R.styleable.UINavigationBar_ui_nav_back_text_size, 0);
            if (size > 0) {
                backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_back_drawable)) {
            Drawable backIconDrawable = ta.getDrawable(R.styleable.UINavigationBar_ui_nav_back_drawable);
            if (backIconDrawable != null) {
                // Goes through setBackDrawable so the icon is placed on the start side with its
                // intrinsic bounds.
                setBackDrawable(backIconDrawable);
            }
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_back_drawable_tint)) {
            // The SRC_IN tint mode is set before the tint list. API 24 and later use the platform
            // setters; older versions use the compat setters on the button.
            ColorStateList colorStateList = ta.getColorStateList(R.styleable.UINavigationBar_ui_nav_back_drawable_tint);
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            if (Build.VERSION.SDK_INT >= 24) {
                backButton.setCompoundDrawableTintMode(mode);
            } else {
                backButton.setSupportCompoundDrawablesTintMode(mode);
            }
            if (Build.VERSION.SDK_INT >= 24) {
                backButton.setCompoundDrawableTintList(colorStateList);
            } else {
                backButton.setSupportCompoundDrawablesTintList(colorStateList);
            }
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_more_button)) {
            Drawable moreBtn = ta.getDrawable(R.styleable.UINavigationBar_ui_nav_more_button);
            // Whether the button is shown follows whether the drawable is null, so this call may
            // create the more button before the text and color below are applied.
            setMoreButtonDrawable(moreBtn);
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_more_text)) {
            CharSequence text = ta.getText(R.styleable.UINavigationBar_ui_nav_more_text);
            // A non-null text shows the button, creating it if the drawable attribute did not.
            setMoreButtonText(text);
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_more_text_color)) {
            int color = ta.getColor(R.styleable.UINavigationBar_ui_nav_more_text_color, 0);
            // Applied only if the drawable or text attribute already created the button; otherwise
            // the color is dropped. The size below behaves the same way.
            setMoreButtonTextColor(color);
        }

        if (ta.hasValue(R.styleable.UINavigationBar_ui_nav_more_text_size)) {
            int size = ta.getDimensionPixelSize(R.styleable.UINavigationBar_ui_nav_more_text_size, 0);
            if (size > 0) {
                setMoreButtonTextSizePx(size);
            }
        }
        // Recycled once every attribute has been read; the array must not be used after this.
        ta.recycle();
    }

    /**
     * 获取左边返回按钮
     */
    @NonNull
    public UITextView getBackButton() {
        return backButton;
    }

    /**
     * 获取右边更多按钮
     */
    @Nullable
    public Button getMoreButton() {
        // Null until setMoreButtonShown has created the button.
        return moreButton;
    }

    public CharSequence getTitle() {
        return titleTextView.getText();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * 是否隐藏返回按钮
     */
    public void setBackButtonHidden(boolean hidden) {
        // Uses GONE rather than INVISIBLE, so the hidden button takes no space.
        backButton.setVisibility(hidden ? GONE : VISIBLE);
    }

    /**
     * 设置返回按钮的图标
     */
    public void setBackDrawable(@DrawableRes int resid) {
        // Sets only the start drawable and clears the top, end and bottom ones; a resid of 0
        // removes the icon.
        backButton.setCompoundDrawablesRelativeWithIntrinsicBounds(resid, 0, 0, 0);
    }

    public void setBackDrawable(Drawable drawable) {
        backButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 是否支持返回操作
     */
    public void setCanBack(boolean canBack) {
        // The inverse of setBackButtonHidden: passing false hides the back button.
        setBackButtonHidden(!canBack);
    }

    /**
     * 是否填充到状态栏区域
     */
    public void setFillStatusBar(boolean fillStatusBar) {
        // Acts only on a change of state. Because the initial state is false, a first call with
        // false does nothing.
        if (this.fillStatusBar != fillStatusBar) {
            this.fillStatusBar = fillStatusBar;
            if (fillStatusBar) {
                int statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext());
                // For example, a 48px bar with a 24px status bar gets a minimum height of 72px,
                // and the content view's top padding becomes 24px so the content sits below the
                // status bar.
                setMinimumHeight(barHeight + statusBarHeight);

                // The padded view comes from the view extension. If it is null, padding is skipped
                // but the minimum height still changes.
                View contentView = getViewExtension().view;
                if (contentView != null) {
                    contentView.setPadding(contentView.getPaddingStart(), statusBarHeight, contentView.getPaddingEnd(), contentView.getPaddingBottom());
                }
            } else {
                setMinimumHeight(barHeight);
                View contentView = getViewExtension().view;
                if (contentView != null) {
                    // Top padding is reset to 0, so any top padding the content view had before
                    // filling is not restored.
                    contentView.setPadding(contentView.getPaddingStart(), 0, contentView.getPaddingEnd(), contentView.getPaddingBottom());
                }
            }
        }
    }

    public void setMoreButtonDrawable(@DrawableRes int resid) {
        // A resid of 0 detaches the button but still clears the drawable on it if the button
        // exists.
        setMoreButtonShown(resid != 0);
        if (moreButton != null) {
            moreButton.setCompoundDrawablesRelativeWithIntrinsicBounds(resid, 0,0, 0);
        };
    }

    public void setMoreButtonDrawable(Drawable drawable) {
        setMoreButtonShown(drawable != null);
        if (moreButton != null) {
            moreButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        };
    }

    public void setMoreButtonText(CharSequence text) {
        // Null text hides the button; an empty string still shows it.
        setMoreButtonShown(text != null);
        if (moreButton != null) {
            moreButton.setText(text);
        }
    }

    public void setMoreButtonTextColor(int color) {
        if (moreButton != null) {
            moreButton.setTextColor(color);
        };
    }

    public void setMoreButtonTextSizePx(int sizePx) {
        if (moreButton != null) {
            // The size is in pixels, unlike setTitleSize.
            moreButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        };
    }

    public void setOnBackClickListener(OnClickListener onBackClickListener) {
        backButton.setOnClickListener(onBackClickListener);
    }

    public void setOnMoreListener(OnClickListener onMoreButtonListener) {
        if (moreButton != null) {
            // A listener set before the more button exists is not kept, so it must be set again
            // after the button is created.
            moreButton.setOnClickListener(onMoreButtonListener);
        };
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public void setTitleColor(@ColorInt int textColor) {
        titleTextView.setTextColor(textColor);
    }

    public void setTitleColorRes(@ColorRes int resId) {
        // Context.getColor needs API 23 or later.
        titleTextView.setTextColor(getContext().getColor(resId));
    }

    public void setTitleSize(int sizeInDp) {
        // The one-argument setTextSize reads the value as scaled pixels.
        titleTextView.setTextSize(sizeInDp);
    }

    public final void setMoreButtonShown(boolean shown) {
        if (shown) {
            if (moreButton == null) {
                moreButton = new AppCompatButton(getContext());
                moreButton.setBackgroundDrawable(null);
                moreButton.setMinWidth(0);
                moreButton.setMinimumWidth(0);
                moreButton.setMinHeight(0);
                moreButton.setMinimumHeight(0);
                moreButton.setPadding(0, 0, 0, 0);
                moreButton.setSingleLine();
                moreButton.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                moreButton.setAllCaps(false);
                moreButton.setTextColor(Color.WHITE);
                moreButton.setTextSize(15f);
                // Added at the end of rightActionLayout, after any views already there.
                rightActionLayout.addView(moreButton);
            } else if (moreButton.getParent() == null) {
                rightActionLayout.addView(moreButton);
            };
        } else {
            // Hiding detaches the button but keeps the instance, so its text, drawable and
            // listener remain when it is shown again.
            if (moreButton != null && moreButton.getParent() instanceof ViewGroup) {
                ViewParent parent = moreButton.getParent();
                ((ViewGroup) parent).removeView(moreButton);
            };
        }
    }
}
