/*
 * Describes one button of an alert dialog: its label, the handler it carries, and an optional text
 * color, where zero means the button keeps the color from its layout.
 */
package com.fenlador.uikit.controller;

import androidx.annotation.ColorInt;

public final class AlertDialogAction {
    public static final AlertDialogAction CANCEL = new AlertDialogAction("取消", null);

    public final String title;
    public final UIAlertDialog$ActionHandler handler;
    @ColorInt public int textColor = 0;

    public AlertDialogAction(String title, UIAlertDialog$ActionHandler handler) {
        this.title = title;
        this.handler = handler;
    }
}
