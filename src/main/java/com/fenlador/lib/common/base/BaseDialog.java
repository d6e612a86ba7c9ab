/*
 * Base centered dialog that inflates a subclass layout, passes it to onInitView, and then styles
 * the window with a transparent background, full width, wrap-content height and the gravity from
 * getGravity. QXApiRequestDialog instances get no dim behind them. findViewById throws instead of
 * returning null, so a lookup of a missing id fails at once.
 */
package com.fenlador.lib.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.fenlador.lib.common.ui.QXApiRequestDialog;

import java.util.Objects;

public abstract class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        // Theme id 0 lets AppCompatDialog resolve the context's default dialog theme.
        super(context, 0);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void onInitView(View contentView, Bundle savedInstanceState);

    public int getGravity() {
        return Gravity.CENTER;
    }

    @NonNull
    @Override
    public final View findViewById(int id) {
        View v = super.findViewById(id);
        // A missing id throws NullPointerException instead of returning null.
        Objects.requireNonNull(v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(contentView);
        // onInitView runs before the window styling, so any gravity or size it sets on the window
        // is overwritten below.
        onInitView(contentView, savedInstanceState);

        Window w = this.getWindow();
        if (w != null) {
            if (this instanceof QXApiRequestDialog) {
                w.setDimAmount(0);
            }
            w.setGravity(getGravity());
            w.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wlp = w.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            w.setAttributes(wlp);
        }
    }

}
