/*
 * Base bottom-sheet dialog that inflates a subclass layout, sizes it from getPeekHeight and sets
 * the sheet's peek height. onCreate inflates getLayoutId with full-width params whose height comes
 * from getPeekHeight. setupBottomSheet then wires the title bar's close and done buttons to
 * dismiss and picks the peek height. A fixed pixel height is used directly, while MATCH_PARENT or
 * WRAP_CONTENT wait for a one-shot layout listener that measures the view. dismiss hides the owner
 * activity's soft keyboard before closing.
 */
package com.fenlador.lib.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenlador.lib.common.R;
import com.fenlador.uikit.controller.UIDialogTitleBar;

public abstract class BaseBottomSheetDialog extends LibBottomSheetDialog {

    /**
     * 获取 BottomSheetDialog 的边界高度
     *
     * @return {@link ViewGroup.LayoutParams#MATCH_PARENT} 或者 {@link ViewGroup.LayoutParams#WRAP_CONTENT}
     * 或者一个具体的高度。
     */
    public int getPeekHeight() {
        // WRAP_CONTENT by default, so the peek height is measured after the first layout.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public BaseBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    public final void dismiss() {
        // The keyboard is hidden only while the owner activity is alive; otherwise that step is
        // skipped and the dialog still dismisses.
        Activity ac = getOwnerActivity();
        if (ac != null && !ac.isFinishing() && !ac.isDestroyed()) {
            //取消键盘显示
            InputMethodManager imm = (InputMethodManager) ac.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && ac.getWindow() != null) {
                imm.hideSoftInputFromWindow(ac.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    @Override
    public final void applyTransparentBackground(Window window) {
        // Clears the background and padding and sets both window dimensions to MATCH_PARENT (-1),
        // so the window spans the screen and only the sheet content is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
    }

    public void setupBottomSheet(View view, Bundle savedInstanceState) {
        // 弹框的标题
        UIDialogTitleBar titleBar = view.findViewById(R.id.ui_dialog_title_bar_id);
        if (titleBar != null) {
            // Close (0) and done (1) both dismiss the dialog.
            titleBar.setOnCloseListener(new DialogDismissClickListener(this, 0));
            titleBar.setOnDoneListener(new DialogDismissClickListener(this, 1));
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The content's parent is the sheet container that holds the behavior, so this must run
        // after setContentView.
        BottomSheetBehavior bsb = BottomSheetBehavior.from((View) view.getParent());
        bsb.setDraggable(true);
        int h = layoutParams.height;
        // -1 is MATCH_PARENT; a fixed height such as 600 px becomes the peek height at once, while
        // MATCH_PARENT and WRAP_CONTENT wait for the measured height.
        if (h != -1 && h != ViewGroup.LayoutParams.WRAP_CONTENT) {
            bsb.setPeekHeight(h);
        } else {
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(
                    new BottomSheetPeekListener(view
                            , bsb
                            , 0));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dismissal plays the sheet's hide animation.
        this.dismissWithAnimation = true;
        View contentView = null;
        int id = this.getLayoutId();

        // With a layout id of 0 the dialog gets no content and setupBottomSheet is skipped.
        if (id != 0) {
            // Inflated without a parent, so the params are set explicitly: width MATCH_PARENT,
            // height from getPeekHeight.
            contentView = LayoutInflater.from(getContext()).inflate(this.getLayoutId(), null, false);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.height = getPeekHeight();
            contentView.setLayoutParams(params);
        }

        if (contentView != null) {
            this.setContentView(contentView);
            this.setupBottomSheet(contentView, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
