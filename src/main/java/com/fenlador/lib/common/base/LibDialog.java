package com.fenlador.lib.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Full-screen dialog of BaseDialogFragment: no title and a transparent window, so the layout draws
 * everything. BaseDialogFragment stretches the window to the screen in onStart.
 */
public class LibDialog extends AppCompatDialog {

    public LibDialog(@NonNull Context context) {
        super(context, 0);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
