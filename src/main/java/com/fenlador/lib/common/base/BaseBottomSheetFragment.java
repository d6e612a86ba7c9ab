/*
 * Base modal bottom-sheet fragment that shows its content in a LibBottomSheetDialog, keeps its
 * inflated root view when the view is re-created, and sets the sheet's peek height. onCreateView
 * reuses rootView if it exists, detaching it from its old parent; otherwise it inflates layoutId
 * with a height from getPeekHeight. onViewCreated binds the title bar and picks the peek height,
 * measuring after layout for MATCH_PARENT or WRAP_CONTENT. For ChatInputPlusFragment only, a
 * KeyboardWatcher on the activity's decor view animates the bottom padding of
 * viewForAdjustKeyboard as the keyboard shows and hides, and onDestroyView removes that listener.
 */
package com.fenlador.lib.common.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenlador.lib.common.R;
import com.fenlador.lib.tools.gpt.ui.chat.ChatInputPlusFragment;
import com.fenlador.uikit.controller.UIDialogTitleBar;
import com.fenlador.uikit.view.UIKeyboardWatcher$OnKeyboardVisibleListener;

import app.bottomsheet.ModalSheetFragment;
import app.logging.CommonUtils;
import app.viewutil.KeyboardWatcher;

public abstract class BaseBottomSheetFragment extends ModalSheetFragment implements UIKeyboardWatcher$OnKeyboardVisibleListener {

    public static final int DEFAULT_STYLE;
    /**
     * Kept after onDestroyView, so onCreateView can return the same view again.
     */
    public View rootView;
    /**
     * Created once per fragment, attached in onViewCreated and detached in onDestroyView.
     */
    public KeyboardWatcher keyboardWatcher;
    /**
     * Bottom padding saved when the keyboard shows and animated back to when it hides.
     */
    public int keyboardPaddingBottom = 0;

    static {
        DEFAULT_STYLE = 0;
    }

    /**
     * 弹框的高度，可以选择 {@link ViewGroup.LayoutParams#MATCH_PARENT}
     * 或者 {@link ViewGroup.LayoutParams#WRAP_CONTENT} 或者给一个具体的高度。
     */
    public int getPeekHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @LayoutRes
    public abstract int layoutId();

    /**
     * Returning null turns off keyboard padding adjustment.
     */
    public View viewForAdjustKeyboard() {
        return null;
    }

    public void bindTitleBar(@NonNull UIDialogTitleBar titleBar) {
        // Close (0) and done (1) both dismiss the sheet; override to change this.
        titleBar.setOnCloseListener(new DialogCloseDoneListener(this, 0));
        titleBar.setOnDoneListener(new DialogCloseDoneListener(this, 1));
    }

    public final void showDialog(@NonNull FragmentManager manager) {
        // Tagged with the subclass's simple name.
        show(manager, this.getClass().getSimpleName());
    }

    public final void showInChildFragment(@NonNull Fragment fragment) {
        this.showDialog(fragment.getChildFragmentManager());
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context, the superclass's default dialog is used.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        {
            LibBottomSheetDialog dialog = new LibBottomSheetDialog(getContext());
            dialog.dismissWithAnimation = true;
            return dialog;
        }
    }

    @UiThread
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is detached from its old parent first, since a view that still has a
        // parent cannot be added again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        int id = this.layoutId();
        // With a layout id of 0, rootView stays null and no view is created.
        if (id != 0) {
            rootView = inflater.inflate(id, container, false);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.height = getPeekHeight();
            rootView.setLayoutParams(params);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Mirrors the add in onViewCreated, so the activity's decor view stops calling this
        // fragment once its view is gone.
        if (keyboardWatcher != null) {
            Activity activity = keyboardWatcher.activity;
            if (activity != null) {
                ViewTreeObserver observer;
                (observer = activity.getWindow().getDecorView().getViewTreeObserver()).removeOnGlobalLayoutListener(keyboardWatcher);
            }
        }
    }

    @Override
    public final void onKeyboardHide() {
        View view = viewForAdjustKeyboard();
        // Nothing to restore when the padding is already 0 or less.
        if (view == null || view.getPaddingBottom() <= 0) {
            return;
        }
        ValueAnimator animator;
        (animator = ValueAnimator.ofInt(new int[]{view.getPaddingBottom(), keyboardPaddingBottom})).addUpdateListener(new KeyboardAnimationListener(0, view));
        animator.setDuration(200L);
        animator.start();
    }

    @Override
    public final void onKeyboardShow(int height) {
        View view = viewForAdjustKeyboard();
        if (view == null) {
            return;
        }
        // Height left above the keyboard inside the root; e.g. a 1200 px root and a 500 px
        // keyboard leave 700.
        int visibleHeight = this.rootView.getHeight() - height;
        int bottom = view.getBottom();
        // Saved before the early return, so onKeyboardHide always has a value to restore.
        keyboardPaddingBottom = view.getPaddingBottom();
        // If the view's bottom already fits above the keyboard, no padding is added.
        if (visibleHeight >= bottom) {
            return;
        }
        // Padding grows from 0 to the overlap plus 8 dp; e.g. a bottom of 900 with 700 visible
        // gives 200 px plus 8 dp.
        ValueAnimator animator;
        (animator = ValueAnimator.ofInt(new int[]{0,
                view.getBottom() - visibleHeight + CommonUtils.dp2px(view.getContext(), 8)})).addUpdateListener(new KeyboardAnimationListener(1, view));
        animator.setDuration(200L);
        animator.start();

    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View titleBarView = view.findViewById(R.id.ui_dialog_title_bar_id);
        // 弹框的标题
        if (titleBarView instanceof UIDialogTitleBar) {
            bindTitleBar((UIDialogTitleBar) titleBarView);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A height of 0 skips peek-height setup.
        if (layoutParams.height != 0) {
            BottomSheetBehavior bsb = BottomSheetBehavior.from((View) view.getParent());
            bsb.setDraggable(true);
            int h = layoutParams.height;
            // -1 is MATCH_PARENT; a fixed height such as 500 px applies at once, otherwise the
            // height is measured after the first layout.
            if (h != -1 && h != ViewGroup.LayoutParams.WRAP_CONTENT) {
                bsb.setPeekHeight(h);
            } else {
                ViewTreeObserver vto = view.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(
                        new BottomSheetPeekListener(view, bsb, 1));
            }
        }

        // Keyboard tracking is set up only for ChatInputPlusFragment, and only while it is
        // attached to an activity.
        if (this instanceof ChatInputPlusFragment && getActivity() != null) {
            if (keyboardWatcher == null) {
                // 监听键盘状态
                keyboardWatcher = new KeyboardWatcher();
                keyboardWatcher.setOnKeyboardVisibleListener(this);
            }
            // The watcher outlives view re-creation, so its activity is set again each time the
            // view is created.
            keyboardWatcher.activity = getActivity();
            keyboardWatcher.activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        }
    }

}
