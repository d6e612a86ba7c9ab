/*
 * Password-change screen. It inflates the password-edit layout, keeps references to the old, new
 * and confirm fields, and gives the commit button an ActionClickListener built with this fragment
 * and 4. SecurityItemClickListener opens it when the account already has a password.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.account.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.uikit.widget.UIEditText;

public class PasswordEditFragment extends BaseKeyboardFragment {
    public static final int INITIAL_FLAG = 0;
    public UIEditText oldPasswordEdit;
    public UIEditText newPasswordEdit;
    public UIEditText confirmPasswordEdit;

    @Override
    public final int layoutId() {
        return R.layout.ac_fragment_password_edit;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // All three fields are assigned only here, so they stay null until the view exists; any
        // code reading them, such as the commit listener, must run after onViewCreated.
        this.oldPasswordEdit = (UIEditText) view.findViewById(R.id.security_old_password_edit);
        this.newPasswordEdit = (UIEditText) view.findViewById(R.id.security_new_password_edit);
        this.confirmPasswordEdit = (UIEditText) view.findViewById(R.id.security_new_password_edit2);
        view.findViewById(R.id.security_commit_btn).setOnClickListener(new ActionClickListener(this, 4));
    }
}
