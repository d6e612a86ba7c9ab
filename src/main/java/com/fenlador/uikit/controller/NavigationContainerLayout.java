/*
 * A FrameLayout that holds the page views of a UINavigationFragment and leaves room under each one
 * for the bottom bar. When a view that carries a UIViewController is added, its bottom margin is
 * set from the navigation fragment's decision. If the bar is shown, the margin is the bar height
 * plus this layout's bottom padding. Otherwise it is zero.
 */
package com.fenlador.uikit.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class NavigationContainerLayout extends FrameLayout {

    public final UINavigationFragment navigationFragment;

    public NavigationContainerLayout(UINavigationFragment navigationFragment, Context context) {
        super(context);
        this.navigationFragment = navigationFragment;
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The cast expects FrameLayout.LayoutParams. Null params are replaced with defaults, so
        // the margin can always be written.
        LayoutParams lp = (LayoutParams) params;
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        }

        // Views that carry no UIViewController keep their margins unchanged.
        UIViewController fragment = UIViewController.getFragmentFromView(child);
        if (fragment != null) {
            if (navigationFragment.shouldShowBottomBar(fragment)) {
                lp.bottomMargin = navigationFragment.getBottomBarHeight() + getPaddingBottom();
            } else {
                lp.bottomMargin = 0;
            }
        }

        child.setLayoutParams(lp);
        // The params are read back from the child, so the adjusted margins are what the view is
        // added with.
        super.addView(child, index, child.getLayoutParams());
    }
}
