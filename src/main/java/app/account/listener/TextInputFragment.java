/*
 * Fills the title, hint and starting text from the arguments, then attaches the commit listener
 * that sends the text back.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.account.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.uikit.widget.UIEditText;

/**
 * One-line text input. Arguments "title", "hint" and "text"; the result bundle holds "text".
 */
public class TextInputFragment extends BaseKeyboardFragment {
    public UIEditText inputEdit;

    @Override
    public final int layoutId() {
        return R.layout.ac_fragment_text_input;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        TextView titleView = view.findViewById(R.id.text_input_title_tv);
        inputEdit = view.findViewById(R.id.text_input_edit);
        // Without arguments, the title, hint and text keep their layout values. The commit button
        // is wired either way.
        if (args != null) {
            titleView.setText(args.getString("title"));
            inputEdit.setHint(args.getString("hint"));
            // getCharSequence keeps any styled text passed in. A missing key gives null, which the
            // field shows as empty.
            inputEdit.setText(args.getCharSequence("text"));
        }
        view.findViewById(R.id.text_input_commit_btn).setOnClickListener(new TextInputCommitListener(this));
    }
}
