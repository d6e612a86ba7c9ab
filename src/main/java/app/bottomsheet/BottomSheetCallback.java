/*
 * Subclasses implement the two abstract methods. The final overrides forward Material's calls with
 * newState moved first. onSlide drops slideOffset, so subclasses never learn how far the sheet has
 * slid.
 */
package app.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Sheet callback with the argument order the dialogs here use; bridges to
 * {@link BottomSheetBehavior.BottomSheetCallback}.
 */
public abstract class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public abstract void onStateChanged(int newState, View view);

    public abstract void onSlide(View view);

    /**
     * Being final, these keep subclasses from overriding Material's signatures and bypassing the
     * reordered ones.
     */
    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        onStateChanged(newState, bottomSheet);
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
        onSlide(bottomSheet);
    }
}
