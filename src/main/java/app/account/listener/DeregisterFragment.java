/*
 * Inflates the deletion layout and links the agreement check view back to this fragment. Clicks on
 * the commit button go to ActionClickListener with 7.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.account.R;
import com.fenlador.lib.account.ui.widget.AgreementCheckView;
import com.fenlador.lib.common.base.BaseKeyboardFragment;

/**
 * 注销账号
 */
public class DeregisterFragment extends BaseKeyboardFragment {
    public AgreementCheckView agreementView;

    @Override
    public final int layoutId() {
        return R.layout.ac_fragment_unregister;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // agreementView is set only here, so it stays null until the view has been created.
        agreementView = view.findViewById(R.id.unregister_agreement_check_view);
        agreementView.setFragment(this);
        view.findViewById(R.id.unregister_commit_btn).setOnClickListener(new ActionClickListener(this, 7));
    }
}
