/*
 * Maps the checked radio id of ConfigFragment's group to its mode field. One id gives 1, another
 * gives 2, and any other id gives 0, including -1 when the group is cleared.
 */
package app.about;

import android.widget.RadioGroup;

public final class ModeSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final ConfigFragment owner;

    public ModeSelectListener(ConfigFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId != 2131231481) {
            if (checkedId != 2131231483) {
                this.owner.mode = 0;
            } else {
                this.owner.mode = 2;
            }
        } else {
            this.owner.mode = 1;
        }
    }
}
