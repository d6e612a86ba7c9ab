/*
 * Bottom sheet dialog with the LibUIKit_BottomSheetDialog theme that, when it is created, asks its
 * window to hide the navigation bar in sticky immersive mode and clears the window background.
 */
package com.fenlador.lib.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bottomsheet.ModalBottomSheetDialog;
import com.fenlador.lib.common.R;

public class LibBottomSheetDialog
        extends ModalBottomSheetDialog {

    public LibBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.LibUIKit_BottomSheetDialog);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            // The flags change only a copy of the attributes, so setAttributes must follow for
            // them to take effect.
            attr.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.setAttributes(attr);
            applyTransparentBackground(window);
        }
    }

    /**
     * Can be overridden to keep a window background; by default it sets transparent.
     */
    public void applyTransparentBackground(Window window) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
