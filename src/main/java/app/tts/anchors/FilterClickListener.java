/*
 * Handles the two buttons of AnchorFilterDialog by action code. Action 0 (reset) clears the
 * selection in all four section adapters and leaves the dialog open, with selectedFilters
 * untouched. Any other action (commit) reads each section's selected option and stores the ids in
 * a new AnchorFilter. It then saves that filter on the dialog, notifies filterListener if one is
 * set, and dismisses the dialog.
 */
package app.tts.anchors;

import android.view.View;

import com.fenlador.lib.tts.ui.anchor.TtsAnchorFilterDialog$OnFilterListener;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSearchOptionItem;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;

    public final AnchorFilterDialog filterDialog;

    public FilterClickListener(AnchorFilterDialog filterDialog, int action) {
        this.action = action;
        this.filterDialog = filterDialog;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final AnchorFilterDialog dialog = this.filterDialog;
        switch (action) {
            case 0:
                dialog.firstSectionAdapter.resetSelection();
                dialog.secondSectionAdapter.resetSelection();
                dialog.thirdSectionAdapter.resetSelection();
                dialog.fourthSectionAdapter.resetSelection();
                return;
            default:
                // Each commit creates a new AnchorFilter, so a listener keeping an earlier one
                // never sees it change.
                AnchorFilter selectedFilters = new AnchorFilter();

                // A section with no selection maps to 0. For example, picking only a third-section
                // option yields a=0, b=0, c=that option's id and d=0. These stored zeros are what
                // setupBottomSheet later passes to selectById.
                TtsAnchorSearchOptionItem selectedFirstItem = (TtsAnchorSearchOptionItem) dialog.firstSectionAdapter.getSelectedItem();
                if (selectedFirstItem != null) {
                    selectedFilters.a = selectedFirstItem.id;
                } else {
                    selectedFilters.a = 0;
                }
                TtsAnchorSearchOptionItem selectedSecondItem = (TtsAnchorSearchOptionItem) dialog.secondSectionAdapter.getSelectedItem();
                if (selectedSecondItem != null) {
                    selectedFilters.b = selectedSecondItem.id;
                } else {
                    selectedFilters.b = 0;
                }
                TtsAnchorSearchOptionItem thirdItem = (TtsAnchorSearchOptionItem) dialog.thirdSectionAdapter.getSelectedItem();
                if (thirdItem != null) {
                    selectedFilters.c = thirdItem.id;
                } else {
                    selectedFilters.c = 0;
                }
                TtsAnchorSearchOptionItem fourthItem = (TtsAnchorSearchOptionItem) dialog.fourthSectionAdapter.getSelectedItem();
                if (fourthItem != null) {
                    selectedFilters.d = fourthItem.id;
                } else {
                    selectedFilters.d = 0;
                }
                // The filter is stored before the listener runs, so the dialog already holds it
                // during onFilterChanged.
                dialog.selectedFilters = selectedFilters;
                TtsAnchorFilterDialog$OnFilterListener listener = dialog.filterListener;
                if (listener != null) {
                    listener.onFilterChanged(selectedFilters);
                }
                dialog.dismiss();
        }
    }
}
