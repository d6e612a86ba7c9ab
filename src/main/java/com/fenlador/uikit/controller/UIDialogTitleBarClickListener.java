/*
 * Routes a click on a dialog title bar to one of its two listeners: slot 0 goes to closeListener
 * and any other slot to doneListener. The listeners are read at click time, so they may be set
 * after this object is made. A null listener makes the click do nothing.
 */
package com.fenlador.uikit.controller;

import android.view.View;

public final class UIDialogTitleBarClickListener implements View.OnClickListener {

    public final UIDialogTitleBar titleBar;

    public final int slot;

    public UIDialogTitleBarClickListener(UIDialogTitleBar titleBar, int slot) {
        this.slot = slot;
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v) {
        if (this.slot == 0) {
            if (titleBar.closeListener != null) {
                titleBar.closeListener.onClick(v);
            }
        } else {
            if (titleBar.doneListener != null) {
                titleBar.doneListener.onClick(v);
            }
        }
    }
}
