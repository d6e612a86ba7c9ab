/*
 * Closes the owner of a bottom sheet once the sheet reaches state 5, hidden, and ignores slides.
 * Mode 0 cancels a ModalBottomSheetDialog owner. Any other mode calls dismissInternal on a
 * ModalSheetFragment owner, and the one-argument constructor picks mode 1.
 */
package app.bottomsheet;

import android.view.View;

public final class DismissOnHideCallback extends BottomSheetCallback {
    public int mode;
    public final View.OnCreateContextMenuListener owner;
    public DismissOnHideCallback(View.OnCreateContextMenuListener owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }
    public DismissOnHideCallback(ModalSheetFragment owner) {
        this(owner, 1);
    }

    // Mode 0: the owner is the dialog; any other mode: the owner is the fragment.
    @Override
    public void onStateChanged(int newState , View view) {
        switch(mode) {
            case 0:
                if (newState == 5) {
                    // If the mode does not match the owner's runtime type, this cast throws
                    // ClassCastException.
                    ModalBottomSheetDialog dialog = (ModalBottomSheetDialog) owner;
                    dialog.cancel();
                }
                break;
            default:
                if (newState == 5) {
                    ModalSheetFragment owner = (ModalSheetFragment) this.owner;
                    owner.dismissInternal();
                }
                break;
        }

    }

    @Override
    public void onSlide(View view) {

    }

}
