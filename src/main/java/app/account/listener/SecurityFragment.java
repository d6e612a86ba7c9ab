/*
 * Account security screen with username, phone, password, deregister and sign-out entries. Taps go
 * to SecurityItemClickListener with actions 0 to 3. Security data is fetched lazily when the view
 * appears, through MultiCallbackHandler with a c_2 built with this fragment and 27. The password
 * tap only works once securityData has been set.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.account.api.LibAccountApis;
import app.callback.MultiCallbackHandler;
import com.fenlador.lib.account.R;
import com.fenlador.lib.account.viewmodel.AccountSecurityData;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.ui.CommonSettingCell;

public class SecurityFragment extends BaseKeyboardFragment {
    public static final int INITIAL_FLAG = 0;
    public CommonSettingCell usernameCell;
    public CommonSettingCell phoneCell;
    public CommonSettingCell passwordCell;
    /**
     * Null until assigned; while it is null, tapping the password cell does nothing.
     */
    public AccountSecurityData securityData;

    @Override
    public final int layoutId() {
        return R.layout.ac_fragment_security;
    }

    @Override
    public final void onViewAppearedLazy() {
        super.onViewAppearedLazy();
        MultiCallbackHandler.enqueue(LibAccountApis.api.getSecurityInfo(), true, new com.airbnb.lottie.network.c_2(this, 27));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.usernameCell = (CommonSettingCell) view.findViewById(R.id.ac_security_username_cell);
        this.phoneCell = (CommonSettingCell) view.findViewById(R.id.ac_security_phone_cell);
        this.passwordCell = (CommonSettingCell) view.findViewById(R.id.ac_security_password_cell);
        // The deregister cell is held only as a local variable, and only its click listener is
        // attached.
        CommonSettingCell commonSettingCell = (CommonSettingCell) view.findViewById(R.id.ac_security_unregister_cell);
        this.phoneCell.setOnClickListener(new SecurityItemClickListener(this, 0));
        this.passwordCell.setOnClickListener(new SecurityItemClickListener(this, 1));
        commonSettingCell.setOnClickListener(new SecurityItemClickListener(this, 2));
        view.findViewById(R.id.ac_security_sign_out_tv).setOnClickListener(new SecurityItemClickListener(this, 3));
    }
}
