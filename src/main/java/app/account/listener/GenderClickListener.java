/*
 * Handles GenderSelectFragment's buttons: kind 0 and 1 select one cell and clear the other, and
 * any other kind turns the selection into a gender code, returns it as a fragment result and
 * closes the screen.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;

public final class GenderClickListener implements View.OnClickListener {
    public final int kind;
    public final GenderSelectFragment self;

    public GenderClickListener(GenderSelectFragment self, int kind) {
        this.kind = kind;
        this.self = self;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                self.maleCell.setSelected(true);
                self.femaleCell.setSelected(false);
                break;
            case 1:
                self.maleCell.setSelected(false);
                self.femaleCell.setSelected(true);
                break;
            default: {
                // Female selected gives 2, anything else gives 1, so a state with neither cell
                // selected commits 1.
                final int gender = self.femaleCell.isSelected() ? 2 : 1;
                final Bundle args = new Bundle();
                args.putInt("gender", gender);
                self.notifyFragmentResult(args);
                self.finish();
                break;
            }
        }
    }
}
