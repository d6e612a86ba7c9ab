/*
 * Shows the link page where a share URL is typed. The clear button (mode 0) empties the input, and
 * the commit button (mode 1) sends it through LinkActionClickListener, which reads the linkInput
 * field set here.
 */
package app.asr.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;

public class AsrLinkFragment extends BaseKeyboardFragment {
    /**
     * Set in onViewCreated; both button listeners read it on click.
     */
    public EditText linkInput;

    @Override
    public int layoutId() {
        return R.layout.tools_asr_home_link_fragment;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        this.linkInput = (EditText) rootView.findViewById(R.id.asr_link_input_et);
        View clearOrDefaultBtn = rootView.findViewById(R.id.asr_link_clear_btn);
        clearOrDefaultBtn.setOnClickListener(new LinkActionClickListener(this, 0));

        View submitBtn = rootView.findViewById(R.id.asr_link_commit_btn);
        submitBtn.setOnClickListener(new LinkActionClickListener(this, 1));
    }

}
