/*
 * Base UIViewController that inflates and caches its content view, applies status bar and bottom
 * bar insets once the view is created, and can watch the soft keyboard to move a chosen view out
 * of its way. Subclasses steer it by overriding layoutId(), the preferred* hooks,
 * viewForAdjustKeyboard() and getImmersiveFitView(). The keyboard watcher is attached to the
 * activity's decor view in onViewAppeared and detached in onViewDisappeared, so the two calls pair
 * on the same watcher and activity. Its callbacks onKeyboardShow and onKeyboardHide start
 * animations through KeyboardAnimationListener, and mOriginBottomPadding carries the starting
 * padding from one callback to the other.
 */
package com.fenlador.lib.common.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.logging.CommonUtils;
import app.viewutil.KeyboardWatcher;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.controller.UINavigationFragment;
import com.fenlador.uikit.controller.UIViewController;
import com.fenlador.uikit.view.UIKeyboardWatcher$OnKeyboardVisibleListener;
import device.DeviceFlags;
import insets.PaddingInsetsListener;

import java.util.WeakHashMap;

public abstract class BaseKeyboardFragment
        extends UIViewController
        implements UIKeyboardWatcher$OnKeyboardVisibleListener {

    /**
     * Returned by layoutId() to skip inflation, in which case onCreateView returns null.
     */
    public static final int NO_LAYOUT = 0;
    /**
     * Inflated once and reused; onKeyboardShow reads its height and onViewAppeared posts to it.
     */
    protected View mContentView;
    protected KeyboardWatcher mKeyboardWatcher;
    /**
     * Bottom padding recorded at keyboard show and used as the end value of the hide animation.
     */
    private int mOriginBottomPadding = 0;

    /**
     * Created lazily with this fragment as its visibility listener; the one instance is reused, so
     * registering and unregistering act on the same object.
     */
    public KeyboardWatcher getKeyboardWatcher() {
        if (mKeyboardWatcher == null) {
            mKeyboardWatcher = new KeyboardWatcher();
            mKeyboardWatcher.setOnKeyboardVisibleListener(this);
        }
        return mKeyboardWatcher;
    }

    public boolean preferredWatchKeyboard() {
        return false;
    }

    /**
     * Falls back to the application's current activity when the fragment is not attached; returns
     * true only when the system navigation bar background view exists and is VISIBLE.
     */
    public boolean preferredFitBottomBars() {
        Activity activity = getActivity();
        if (activity == null) {
            activity = UIApplication.getCurrentActivity();
        }
        boolean result = false;
        if (activity != null) {
            View navigationBarBackground = activity.findViewById(android.R.id.navigationBarBackground);
            if (navigationBarBackground != null) {
                result = navigationBarBackground.getVisibility() == View.VISIBLE;
            }
        }
        return result;
    }

    /**
     * Returning null, the default, turns off keyboard adjustment in both keyboard callbacks.
     */
    public View viewForAdjustKeyboard() {
        return null;
    }

    public boolean preferredAdjustStatusBar() {
        return true;
    }

    public abstract int layoutId();

    @NonNull
    public BaseKeyboardFragment self() {
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is removed from its old parent
        // before it is returned again.
        if (mContentView != null) {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
            return mContentView;
        }
        int layoutId = layoutId();
        if (layoutId != NO_LAYOUT) {
            mContentView = inflater.inflate(layoutId, container, false);
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status bar insets need both the hook and device support; bottom insets depend on the
        // hook alone.
        if (preferredAdjustStatusBar()) {
            if (DeviceFlags.supportsImmersive) {
                applyImmersiveInsets(view);
            }
        }
        if (preferredFitBottomBars()) {
            applyBottomBarsInsets(view);
        }
    }

    @Override
    public void onKeyboardShow(int keyboardHeight) {
        // Distance is measured in the content view's height. Example: height 2000 and keyboard 800
        // give visibleBottom 1200; a view bottom of 1500 animates from 0 to 300 plus 8 dp.
        View view = viewForAdjustKeyboard();
        if (view == null) {
            return;
        }
        // 底部的可视区域的Y值
        int visibleBottom = mContentView.getHeight() - keyboardHeight;
        // Saved here so onKeyboardHide can animate back to it, also when the view is not padded.
        mOriginBottomPadding = view.getPaddingBottom();
        // The view already ends above the keyboard, so nothing moves.
        if (visibleBottom >= view.getBottom()) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0,
                (view.getBottom() - visibleBottom) + CommonUtils.dp2px(view.getContext(), 8));
        animator.addUpdateListener(new KeyboardAnimationListener(3, view));
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public void onKeyboardHide() {
        View view = viewForAdjustKeyboard();
        if (view == null) {
            return;
        }
        // Runs only when some bottom padding is present, animating it back to the value saved when
        // the keyboard was shown.
        if (view.getPaddingBottom() > 0) {
            ValueAnimator animator = ValueAnimator.ofInt(view.getPaddingBottom(), mOriginBottomPadding);
            animator.addUpdateListener(new KeyboardAnimationListener(2, view));
            animator.setDuration(200);
            animator.start();
        }
    }

    public void onViewAppearedLazy() {
    }

    @Override
    public void onViewAppeared() {
        super.onViewAppeared();
        if (preferredWatchKeyboard()) {
            KeyboardWatcher watcher = getKeyboardWatcher();
            // The activity is stored on the watcher so onViewDisappeared removes the listener from
            // the same decor view.
            watcher.activity = requireActivity();
            Activity activity = watcher.activity;
            activity.getWindow().getDecorView()
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(watcher);
        }
        // onViewAppearedLazy runs 300 ms after each appearance, posted on the content view.
        mContentView.postDelayed(this::onViewAppearedLazy, 300);
    }

    @Override
    public void onViewDisappeared() {
        super.onViewDisappeared();
        if (preferredWatchKeyboard()) {
            KeyboardWatcher watcher = getKeyboardWatcher();
            if (watcher.activity != null) {
                watcher.activity.getWindow().getDecorView()
                        .getViewTreeObserver()
                        .removeOnGlobalLayoutListener(watcher);
            }
        }
    }

    /**
     * The view's current paddings are read before the listener is installed and are passed, with
     * the navigation bar height, to PaddingInsetsListener.
     */
    public void applyBottomBarsInsets(@NonNull View view) {
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        int paddingStart = view.getPaddingStart();
        int paddingEnd = view.getPaddingEnd();
        int initialPadding = CommonUtils.getNavigationBarHeight(view.getContext());

        PaddingInsetsListener actionListener = new PaddingInsetsListener(view,
                paddingBottom,
                initialPadding,
                paddingStart,
                paddingTop,
                paddingEnd
        );
        ViewCompat.setOnApplyWindowInsetsListener(view, actionListener);
    }

    public void showKeyboard(View view) {
        Activity activity = this.getActivity();
        // Nothing happens when the activity is missing, finishing or destroyed, or when the input
        // service or window is null.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    inputManager.showSoftInput(view, 0);
                }
            }
        }
    }

    public void hideKeyboard(View view) {
        Activity activity = this.getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Uses the decor view's window token, so no focused view has to be passed.
     */
    public void hideKeyboard() {
        Activity activity = this.getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    inputManager.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
                }
            }
        }
    }

    public void applyImmersiveInsets(@NonNull View view) {
        // A navigation bar of its own takes the status bar area itself, and no padding is changed.
        UINavigationBar navigationBar = mNavigationBar;
        if (navigationBar != null) {
            navigationBar.setFillStatusBar(true);
            return;
        }
        // Only inside a UINavigationFragment is the top padding replaced, not increased, by a
        // fixed 25 dp on the fit view.
        if (getParentFragment() instanceof UINavigationFragment) {
            // 填充全屏，内容区域调整导航栏高度
            View fitView = getImmersiveFitView(view);
            if (fitView == null) {
                return;
            }
            Context context = fitView.getContext();
            int top = CommonUtils.dp2px(context, 25);
            fitView.setPaddingRelative(fitView.getPaddingStart(),
                    top,
                    fitView.getPaddingEnd(),
                    fitView.getPaddingBottom()
            );
        }
    }

    /**
     * Defaults to the root view; returning null skips the top padding.
     */
    public View getImmersiveFitView(View view) {
        return view;
    }
}
