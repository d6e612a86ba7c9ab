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
     * Shared by both constructors. g.u(this) runs after each group of changes and is skipped when
     * g is null.
     */
    public final void initHeader(Context context) {
        v = false;
        s.setVisibility(GONE);
        if (g != null) {
            g.u(this);
        }
        l(ThemeColors.getAccentColor(context, ThemeColors.PRIMARY));
        d.setTextSize(14);
        if (g != null) {
            g.u(this);
        }
    }

    public UIRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
    }
}
