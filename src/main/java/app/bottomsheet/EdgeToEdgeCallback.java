package app.bottomsheet;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

import app.logging.StringUtils;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Keeps the status bar icon style and the sheet's top padding in step with the sheet's top edge as
 * it moves past insets.getSystemWindowInsetTop().
 */
public final class EdgeToEdgeCallback extends BottomSheetCallback {
    public final WindowInsetsCompat insets;
    public final boolean lightStatusBarCollapsed;
    public final boolean lightStatusBarExpanded;
    public EdgeToEdgeCallback(FrameLayout layout, WindowInsetsCompat insets) {
        this.insets = insets;
        // 8192 is the light status bar flag; its value at construction is what the bar returns to
        // when the sheet sits below insets.getSystemWindowInsetTop().
        boolean isLightBar = (layout.getSystemUiVisibility() & 8192) != 0;
        lightStatusBarCollapsed = isLightBar;
        ColorStateList backgroundColor;
        // The behavior sets its shape drawable as the sheet's background.
        MaterialShapeDrawable backgroundDrawable = layout.getBackground() instanceof MaterialShapeDrawable
                ? (MaterialShapeDrawable) layout.getBackground() : null;
        if (backgroundDrawable != null) {
            backgroundColor = backgroundDrawable.getFillColor();
        } else {
            backgroundColor = layout.getBackgroundTintList();
        }
        // The expanded style follows the sheet color: fill color first, then tint, then a plain
        // ColorDrawable background. If none of these exists, it keeps the collapsed value.
        if (backgroundColor != null) {
            lightStatusBarExpanded = StringUtils.isColorLight(backgroundColor.getDefaultColor());
        } else {
            if (layout.getBackground() instanceof ColorDrawable) {
                lightStatusBarExpanded = StringUtils.isColorLight(((ColorDrawable) layout.getBackground()).getColor());
            } else {
                lightStatusBarExpanded = isLightBar;
            }
        }
    }
    @Override
    public void onStateChanged(int newState, View view) {
        updateSystemUi(view);
    }

    @Override
    public void onSlide(View view) {
        updateSystemUi(view);
    }

    public final void updateSystemUi(View sheet) {
        // Above insets.getSystemWindowInsetTop(), the top padding equals the overlap. For example, d() of 72 and a top
        // of 20 give padding 52.
        if (sheet.getTop() < insets.getSystemWindowInsetTop()) {
            ModalBottomSheetDialog.setLightStatusBar(sheet, lightStatusBarExpanded);
            sheet.setPadding(sheet.getPaddingLeft(), insets.getSystemWindowInsetTop() - sheet.getTop(), sheet.getPaddingRight(), sheet.getPaddingBottom());
        } else if (sheet.getTop() != 0) {
            ModalBottomSheetDialog.setLightStatusBar(sheet, lightStatusBarCollapsed);
            sheet.setPadding(sheet.getPaddingLeft(), 0, sheet.getPaddingRight(), sheet.getPaddingBottom());
        }
    }


}
