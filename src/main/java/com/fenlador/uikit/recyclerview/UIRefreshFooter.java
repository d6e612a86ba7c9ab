package com.fenlador.uikit.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import theme.colors.ThemeColors;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class UIRefreshFooter extends ClassicsFooter {

    /**
     * Both constructors apply the same setup, the PRIMARY accent color and text size 14; keep them
     * in step.
     */
    public UIRefreshFooter(Context context) {
        super(context);
        k(ThemeColors.getAccentColor(context, ThemeColors.PRIMARY));
        d.setTextSize(14);
        if (g != null) {
            g.u(this);
        }
    }

    public UIRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);

        k(ThemeColors.getAccentColor(context, ThemeColors.PRIMARY));
        d.setTextSize(14);
        if (g != null) {
            g.u(this);
        }
    }
}
