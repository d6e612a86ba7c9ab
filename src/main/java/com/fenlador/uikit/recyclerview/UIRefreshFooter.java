/*
 * A classic load-more footer restyled for this kit. Both constructors set the accent to the
 * theme's primary accent color and the title to 14 sp. They then ask the refresh kernel, when one
 * is set, to remeasure this footer's height.
 */
package com.fenlador.uikit.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import theme.colors.ThemeColors;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class UIRefreshFooter extends ClassicsFooter {

    public UIRefreshFooter(Context context) {
        super(context);
        setAccentColor(ThemeColors.getAccentColor(context, ThemeColors.PRIMARY));
        mTitleText.setTextSize(14);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(this);
        }
    }

    public UIRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);

        setAccentColor(ThemeColors.getAccentColor(context, ThemeColors.PRIMARY));
        mTitleText.setTextSize(14);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(this);
        }
    }
}
