package app.bottomsheet;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.k0_2;

import app.logging.StringUtils;

import drawable.BackgroundDrawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the status bar icon style and the sheet's top padding in step with the sheet's top edge as
 * it moves past insets.d().
 */
public final class EdgeToEdgeCallback extends BottomSheetCallback {
    public final k0_2 insets;
    public final boolean lightStatusBarCollapsed;
    public final boolean lightStatusBarExpanded;
    public EdgeToEdgeCallback(FrameLayout layout, k0_2 insets) {
        this.insets = insets;
        // 8192 is the light status bar flag; its value at construction is what the bar returns to
        // when the sheet sits below insets.d().
        boolean isLightBar = (layout.getSystemUiVisibility() & 8192) != 0;
        lightStatusBarCollapsed = isLightBar;
        ColorStateList backgroundColor;
        BackgroundDrawable backgroundDrawable = BottomSheetBehavior.x(layout).i;
        if (backgroundDrawable != null) {
            backgroundColor = backgroundDrawable.state.fillColor;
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
        // Above insets.d(), the top padding equals the overlap. For example, d() of 72 and a top
        // of 20 give padding 52.
        if (sheet.getTop() < insets.d()) {
            ModalBottomSheetDialog.setLightStatusBar(sheet, lightStatusBarExpanded);
            sheet.setPadding(sheet.getPaddingLeft(), insets.d() - sheet.getTop(), sheet.getPaddingRight(), sheet.getPaddingBottom());
        } else if (sheet.getTop() != 0) {
            ModalBottomSheetDialog.setLightStatusBar(sheet, lightStatusBarCollapsed);
            sheet.setPadding(sheet.getPaddingLeft(), 0, sheet.getPaddingRight(), sheet.getPaddingBottom());
        }
    }


}
