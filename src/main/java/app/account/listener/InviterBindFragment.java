/*
 * Shows an invite-code field whose commit button uses ActionClickListener kind 1, which checks the
 * code and sends the bind request.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.account.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.uikit.widget.UIEditText;

public class InviterBindFragment extends BaseKeyboardFragment {

    public UIEditText codeInput;

    @Override
    public final int layoutId() {
        return R.layout.ac_fragment_inviter_bind;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kind 1 reads codeInput on click, so it must be assigned here, before the button gets its
        // listener.
        this.codeInput = view.findViewById(R.id.inviter_code_input);

        final View commitBtn = view.findViewById(R.id.inviter_commit_btn);
        commitBtn.setOnClickListener(new ActionClickListener(this, 1));
    }
}
