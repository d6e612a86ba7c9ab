/*
 * Password login page, the first tab of LoginFragment. The commit button is enabled only while
 * username and password are both non-empty, rechecked as either field changes, and the shared
 * agreement flag is copied into the checkbox each time the page appears. onLoginSuccess hands
 * results to the listener set through setOnLoginSuccessListener and drops them when none is set.
 */
package com.fenlador.lib.account.ui.fragment;

import app.logging.StringUtils;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.account.R;
import com.fenlador.lib.account.ui.widget.AgreementCheckView;
import com.fenlador.lib.account.viewmodel.LoginResultDTO;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.uikit.widget.UIEditText;
import com.fenlador.uikit.widget.UITextView;

import app.account.listener.ActionClickListener;
import app.account.listener.AgreementCheckListener;
import app.account.listener.MultiModePresenter;
import app.account.listener.PhoneLoginTextWatcher;

/**
 * @description 密码登录
 */
public class PasswordLoginFragment extends BaseKeyboardFragment implements LoginPresenter$LoginViewProtocol {

    public static final int DEFAULT_BUSINESS = 0;

    public AgreementCheckView agreementCheckView;

    public UIEditText usernameEdit;
    public UIEditText passwordEdit;
    public UITextView commitButton;

    public MultiModePresenter loginHelper;

    /**
     * @description 登录成功监听器
     * @see LoginFragment#onViewCreated(View, Bundle)
     */
    public LoginFragment.OnLoginSuccessListener loginSuccessListener;

    @Override
    public final int layoutId() {
        return R.layout.account_fragment_login_by_password;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 协议复选框
        agreementCheckView = view.findViewById(R.id.login_agreement_check_view);
        agreementCheckView.setFragment(this);
        // Argument 0 is used here; the phone page passes 1.
        agreementCheckView.setOnCheckedChangeListener(new AgreementCheckListener(0));
        // 表单区域
        usernameEdit = view.findViewById(R.id.login_username_edit);
        passwordEdit = view.findViewById(R.id.login_password_edit);
        commitButton = view.findViewById(R.id.login_commit_btn);
        commitButton.setOnClickListener(new ActionClickListener(this, 2));
        // Starts disabled; only updateCommitButtonState turns it on, once both fields have text.
        commitButton.setEnabled(false);
        // 输入变化时更新提交按钮
        usernameEdit.addTextChangedListener(new PhoneLoginTextWatcher(this, 0));
        passwordEdit.addTextChangedListener(new PhoneLoginTextWatcher(this, 1));
    }

    /**
     * 恢复协议勾选状态
     */
    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        // Reading the static flag each time keeps this checkbox in step with a change made on the
        // phone tab; the null check covers the view not yet being bound.
        if (agreementCheckView != null) {
            agreementCheckView.setChecked(LoginFragment.agreementChecked);
        }
    }

    /**
     * 更新提交按钮状态
     */
    public static void updateCommitButtonState(PasswordLoginFragment param) {
        // There is no format or length rule: username "a" with an empty password gives false, and
        // "a" with "b" gives true.
        boolean canCommit = StringUtils.isNotEmpty(param.usernameEdit.getText()) &&
                StringUtils.isNotEmpty(param.passwordEdit.getText());
        param.commitButton.setEnabled(canCommit);
    }

    @Override
    public final void onLoginSuccess(LoginResultDTO data) {
        // Without a listener the result is dropped silently; LoginFragment sets one right after
        // constructing this page.
        if (loginSuccessListener != null) {
            loginSuccessListener.onLoginSuccess(data);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (loginHelper != null) {
            // The helper is released only if one was assigned.
            loginHelper.m();
        }
    }

    @Override
    public final boolean handleResponseCode(int code) {
        // Returns false for every code, so no response code is claimed by this page.
        return false;
    }

    @Override
    public final boolean handleRequestError(int code) {
        return false;
    }

    @Override
    public final void onRequestFailed() {
        // No implementation required
    }

    /**
     * @description 设置登录成功监听器
     * @see LoginFragment#onViewCreated(View, Bundle)
     */
    public void setOnLoginSuccessListener(LoginFragment.OnLoginSuccessListener listener) {
        this.loginSuccessListener = listener;
    }
}
