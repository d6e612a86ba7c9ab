/*
 * Shows content inside a material bottom sheet in a dialog window. Every setContentView goes
 * through wrapInContainer, which inflates the coordinator layout once via ensureContainer and
 * returns the container for the superclass. The sheet's BottomSheetBehavior is shared with
 * DismissOnHideCallback and ModalSheetFragment. cancel can slide the sheet to state 5 and leave
 * the rest to dismissCallback, and cancelable is mirrored into hideable. onCreate and
 * onAttachedToWindow prepare the window for drawing behind the system bars, and onStart reopens a
 * hidden sheet.
 */
package app.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.callback.MultiCallbackHandler;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import delegate.DialogViewDelegate;

public class ModalBottomSheetDialog extends AppCompatDialog {
    public static final int NO_FLAGS = 0;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public BottomSheetBehavior behavior;
    public FrameLayout container;
    public CoordinatorLayout coordinator;
    public FrameLayout bottomSheet;
    public final boolean edgeToEdgeEnabled;
    public boolean dismissWithAnimation;
    public BottomSheetCallback edgeToEdgeCallback;
    public boolean canceledOnTouchOutsideSet;
    /**
     * Mode 0 makes state 5 call cancel() on this dialog. The state is already 5 by then, so that
     * second cancel reaches super.cancel(), which finishes an animated cancel.
     */
    public final DismissOnHideCallback dismissCallback = new DismissOnHideCallback(this, 0);
    public ModalBottomSheetDialog(Context context, int theme) {
        super(context, resolveThemeResId(context, theme));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is read once, after resolveThemeResId has chosen the theme, and is false when the
        // attribute is absent. It gates the insets listener in wrapInContainer and the transparent
        // navigation bar handling in onAttachedToWindow.
        edgeToEdgeEnabled = getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge}).getBoolean(0, false);
    }
    /**
     * A nonzero themeId passes through unchanged. Zero falls back to the theme's
     * bottomSheetDialogTheme attribute and, if that does not resolve, to
     * Theme_Design_Light_BottomSheetDialog.
     */
    private static int resolveThemeResId(Context context, int themeId) {
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme  , outValue, true)) {
                themeId = outValue.resourceId;
            } else {
                themeId = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        return themeId;
    }

    /**
     * Inflates only once, and later calls are no-ops. dismissCallback is added to the behavior's callbacks only
     * if it is not already there, and the stored cancelable value is applied here.
     */
    public final void ensureContainer() {
        if (container == null) {
            container  = (FrameLayout) View.inflate(getContext(), R.layout.design_bottom_sheet_dialog, null);
            coordinator = container.findViewById(R.id.coordinator);
            bottomSheet = container.findViewById(R.id.design_bottom_sheet);
            // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet's layout
            // params are CoordinatorLayout params carrying a BottomSheetBehavior, so the inflated
            // layout must supply one.
            behavior = BottomSheetBehavior.from(bottomSheet);
            DismissOnHideCallback callback = dismissCallback;
            // addBottomSheetCallback skips a callback that is already registered.
            behavior.addBottomSheetCallback(callback);
            behavior.setHideable(cancelable);
        }
    }
    @Override
    public final void cancel() {
        // cancel can run before any setContentView, so the container and behavior are created on
        // demand.
        if (behavior == null) {
            ensureContainer();
        }
        BottomSheetBehavior b = behavior;
        // With dismissWithAnimation set and the state not yet 5, only setState(5) runs here. super.cancel()
        // is left to dismissCallback's state 5 handling.
        if (dismissWithAnimation && b.getState() != 5) {
            b.setState(5);
        } else {
            super.cancel();
        }
    }

    /**
     * A non-null view takes precedence over layoutResId. The resource is inflated against the
     * coordinator only to get its layout params and is not attached there. Each call removes the
     * sheet's previous children before adding the new content.
     */
    public final FrameLayout wrapInContainer(View view, int layoutResId, ViewGroup.LayoutParams layoutParams) {
        ensureContainer();
        CoordinatorLayout layout = (CoordinatorLayout) container.findViewById(R.id.coordinator);
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, layout, false);
        }
        if (edgeToEdgeEnabled) {
            FrameLayout sheet = bottomSheet;
            MultiCallbackHandler callback = new MultiCallbackHandler(this, 16);
            ViewCompat.setOnApplyWindowInsetsListener(sheet, callback);
        }
        bottomSheet.removeAllViews();
        if (layoutParams == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, layoutParams);
        }

        layout.findViewById(R.id.touch_outside).setOnClickListener(new TouchOutsideListener(this));

        ViewCompat.setAccessibilityDelegate(bottomSheet, new DialogViewDelegate(this, 1));
        // The sheet consumes its touches so they do not reach touch_outside.
        bottomSheet.setOnTouchListener((v, event) -> true);
        return container;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sheet left hidden, for example by an animated cancel, is set back to state 4,
        // collapsed, on every start, so showing the dialog again does not leave the sheet off
        // screen.
        BottomSheetBehavior b = behavior;
        if (b != null && b.getState() == 5) {
            behavior.setState(4);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window != null) {
            // With edge-to-edge on and a navigation bar alpha below 255, for example 128,
            // fitsSystemWindows is turned off on both the container and the coordinator so content
            // can draw behind the system bars. Alpha 255 keeps both fitting.
            boolean navigationBarTransparent = edgeToEdgeEnabled && (Color.alpha(window.getNavigationBarColor()) < 255);
            if (container != null) {
                container.setFitsSystemWindows(!navigationBarTransparent);
            }

            if (coordinator != null) {
                coordinator.setFitsSystemWindows(!navigationBarTransparent);
            }

            if (navigationBarTransparent) {
                View root = window.getDecorView();
                // This replaces the decor view's whole system UI visibility value with 768 instead
                // of OR-ing it into the existing flags.
                root.setSystemUiVisibility(768);
            }

        }
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // setHideable runs only on an actual change and only once the container exists. Before
        // that, ensureContainer applies the stored value.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (behavior != null) {
                behavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Only the field changes here. The behavior's hideable flag follows it only when
        // setCancelable or ensureContainer next applies the stored value.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(wrapInContainer(null, layoutResId, null));
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(wrapInContainer(view, 0, null));
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapInContainer(view, 0, params));
    }


    /**
     * Only the light status bar bit 8192 is set or cleared, and the other flags are kept. -8193 is
     * its complement, so flags 9216 (8192 plus 1024) with isLight false become 1024.
     */
    static void setLightStatusBar(View view, boolean isLight) {
        int flags = view.getSystemUiVisibility();
        view.setSystemUiVisibility(isLight ? flags | 8192 : flags & -8193);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(0);
            window.addFlags(Integer.MIN_VALUE);
            window.setLayout(-1, -1);
        }
    }

}
