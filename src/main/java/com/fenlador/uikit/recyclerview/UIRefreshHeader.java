/*
 * A classic pull-to-refresh header restyled for this kit. The last-update time is turned off and
 * its text hidden, the accent comes from the theme's primary accent color, and the title is set to
 * 14 sp.
 */
package com.fenlador.uikit.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import theme.colors.ThemeColors;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class UIRefreshHeader extends ClassicsHeader {

    public UIRefreshHeader(Context context) {
        super(context);
        initHeader(context);
    }

    /**
     * Shared by both constructors. requestRemeasureHeightFor runs after each group of changes and is
     * skipped when there is no kernel yet.
     */
    public final void initHeader(Context context) {
        mEnableLastTime = false;
        mLastUpdateText.setVisibility(GONE);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(this);
        }
        // These changes run after the last-update line is hidden, so the second remeasure covers
        // both groups of changes.
        setAccentColor(ThemeColors.getAccentColor(context, ThemeColors.PRIMARY));
        mTitleText.setTextSize(14);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(this);
        }
    }

    public UIRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
    }
}
