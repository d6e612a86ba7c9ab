package com.fenlador.uikit.controller;

import android.view.View;

/**
 * A bottom navigation bar that exposes its root view and that view's height.
 */
public interface IBottomNavigationBar {
    /**
     * 获取当前的View对象。
     *
     * @return View
     */
    View getContentView();

    int getContentHeight();
}
