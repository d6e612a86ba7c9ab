/*
 * Reuses the add-script layout as an edit form for an existing script. The script field has to be
 * set before onViewCreated runs for the fields to be prefilled with its title and text. The commit
 * listener reads the same field for the script id, and the clear and commit buttons get
 * ScriptEditClickListener actions 0 and 1.
 */
package lorromex;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptItemBean;
import com.fenlador.uikit.widget.UIEditText;

public class ScriptEditFragment extends BaseKeyboardFragment {
    public UIEditText titleEdit;
    public UIEditText contentEdit;
    /**
     * While this stays null the form opens empty and commit only shows an error.
     */
    public ScriptItemBean script;

    @Override
    public final int layoutId() {
        // Same layout as ScriptAddFragment, so the same view ids are looked up below.
        return R.layout.zalvalix_script_add_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleEdit = view.findViewById(R.id.script_title_et);
        contentEdit = view.findViewById(R.id.script_content_et);

        view.findViewById(R.id.clear_btn).setOnClickListener(new ScriptEditClickListener(this, 0));
        view.findViewById(R.id.commit_btn).setOnClickListener(new ScriptEditClickListener(this, 1));

        if (script != null) {
            titleEdit.setText(script.title);
            contentEdit.setText(script.text);
        }
    }

    @Override
    public final boolean preferredWatchKeyboard() {
        return true;
    }

    @Override
    public final View viewForAdjustKeyboard() {
        return mContentView;
    }
}
