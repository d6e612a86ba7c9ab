/*
 * First-password screen. It mirrors PasswordEditFragment without an old-password field, and its
 * commit button gets an ActionClickListener built with this fragment and 5.
 * SecurityItemClickListener opens it when hasPassword is false.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.account.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.uikit.widget.UIEditText;

public class PasswordSetFragment extends BaseKeyboardFragment {
    public static final int INITIAL_FLAG = 0;
    public UIEditText newPasswordEdit;
    public UIEditText confirmPasswordEdit;

    @Override
    public final int layoutId() {
        return R.layout.ac_fragment_password_set;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both fields are null until onViewCreated runs.
        this.newPasswordEdit = (UIEditText) view.findViewById(R.id.security_new_password_edit);
        this.confirmPasswordEdit = (UIEditText) view.findViewById(R.id.security_new_password_edit2);
        view.findViewById(R.id.security_commit_btn).setOnClickListener(new ActionClickListener(this, 5));
    }
}
