/*
 * Forwards a login-success callback to the static LoginFragment.handleLoginSuccess, passing along
 * the fragment it was built with and the result DTO.
 */
package app.account.listener;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.account.viewmodel.LoginResultDTO;

public final class LoginSuccessForwarder implements LoginFragment.OnLoginSuccessListener {
    public final int kind;
    public final LoginFragment fragment;

    public LoginSuccessForwarder(LoginFragment loginFragment, int kind) {
        this.kind = kind;
        this.fragment = loginFragment;
    }

    @Override
    public final void onLoginSuccess(LoginResultDTO loginResultDTO) {
        int kind = this.kind;
        LoginFragment loginFragment = this.fragment;
        // Every value of kind, including values other than 0 and 1, reaches the same static
        // handler with the same two arguments, so kind does not change the outcome.
        switch (kind) {
            case 0:
                LoginFragment.handleLoginSuccess(loginFragment, loginResultDTO);
                return;
            case 1:
                LoginFragment.handleLoginSuccess(loginFragment, loginResultDTO);
                return;
            default:
                LoginFragment.handleLoginSuccess(loginFragment, loginResultDTO);
                return;
        }
    }
}
