/*
 * Builds the add-script form and wires its clear and commit buttons to ScriptAddClickListener with
 * actions 0 and 1. The listener reads titleEdit and contentEdit directly, so both must be bound
 * here before any click. The fragment opts into keyboard watching and gives mContentView as the
 * view to adjust.
 */
package lorromex;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.uikit.widget.UIEditText;

/**
 * Form for a new zalvalix script, with a title field and a content field.
 */
public class ScriptAddFragment extends BaseKeyboardFragment {
    public static final int DEFAULT_FLAG = 0;

    public UIEditText titleEdit;
    public UIEditText contentEdit;

    @Override
    public final int layoutId() {
        return R.layout.zalvalix_script_add_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both fields are bound before the listeners are set, since the listeners dereference them
        // on click.
        titleEdit = view.findViewById(R.id.script_title_et);
        contentEdit = view.findViewById(R.id.script_content_et);

        view.findViewById(R.id.clear_btn).setOnClickListener(new ScriptAddClickListener(this, 0));
        view.findViewById(R.id.commit_btn).setOnClickListener(new ScriptAddClickListener(this, 1));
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
