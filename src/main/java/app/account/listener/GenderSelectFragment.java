/*
 * Shows two cells for choosing a gender and a commit button. The starting choice comes from the
 * "gender" argument and defaults to 1, and GenderClickListener handles all three clicks.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.account.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.uikit.tableview.UITableViewCellValue1;

public class GenderSelectFragment extends BaseKeyboardFragment {

    /**
     * 1 selects the male cell and 2 the female cell, the same codes the commit click returns.
     */
    public int gender = 1;
    public UITableViewCellValue1 maleCell;
    public UITableViewCellValue1 femaleCell;

    @Override
    public final int layoutId() {
        return R.layout.ac_fragment_gender_select;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        // Without arguments, or without a "gender" key, the current value 1 is kept.
        final int gender = args != null ? args.getInt("gender", this.gender) : this.gender;
        this.gender = gender;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.maleCell = view.findViewById(R.id.male_cell);
        this.femaleCell = view.findViewById(R.id.female_cell);

        // A value other than 1 or 2 leaves both cells unselected; committing in that state returns
        // 1.
        maleCell.setSelected(gender == 1);
        maleCell.setOnClickListener(new GenderClickListener(this, 0));

        femaleCell.setSelected(gender == 2);
        femaleCell.setOnClickListener(new GenderClickListener(this, 1));

        final View commitBtn = view.findViewById(R.id.gender_pick_commit_btn);
        // Kind 2 falls to GenderClickListener's default branch, which commits the choice.
        commitBtn.setOnClickListener(new GenderClickListener(this, 2));
    }
}
