package com.fenlador.uikit.controller;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听 UIViewController 的 View 布局完成，然后通知页面已显示。
 */
public final class ViewAppearedListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final UIViewController fragment;

    public ViewAppearedListener(UIViewController fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        View view = fragment.getView();
        // Without a view the listener can't be removed, so it stays registered for a later layout.
        if (view == null) {
            return;
        }

        // This listener should be only called once.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Skip if the view has already appeared.
        if (fragment.mViewAppeared) {
            return;
        }

        // If this ViewController is not visible, or is not resumed, just skip.
        if (!fragment.isFragmentVisible() || !fragment.isResumed()) {
            return;
        }

        // Removal happens before the checks, so if the first layout is skipped, this listener
        // never calls onViewAppeared.
        fragment.onViewAppeared();
    }
}
