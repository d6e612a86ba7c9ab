/*
 * Keyboard fragment base that turns off both status bar and bottom bar insets.
 */
package com.fenlador.lib.common.base;

/**
 * 以此类结尾的Fragment不做布局沉浸式处理
 */
public abstract class BaseNoInsetsFragment extends BaseKeyboardFragment {

    @Override
    public final boolean preferredFitBottomBars() {
        return false;
    }

    @Override
    public boolean preferredAdjustStatusBar() {
        return false;
    }
}
