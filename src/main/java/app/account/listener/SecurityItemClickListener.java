/*
 * Routes taps on security screen entries by action. 0 pushes PhoneBindFragment, 1 pushes a
 * password page, and 2 pushes DeregisterFragment. Any other value asks for sign-out confirmation.
 */
package app.account.listener;

import android.view.View;

import app.callback2.ActionDispatcher;
import com.fenlador.lib.account.viewmodel.AccountSecurityData;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;


public final class SecurityItemClickListener implements View.OnClickListener {
    public final int action;
    public final SecurityFragment fragment;

    public SecurityItemClickListener(SecurityFragment securityFragment, int action) {
        this.action = action;
        this.fragment = securityFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SecurityFragment securityFragment = this.fragment;
        switch (action) {
            case 0:
                int flag = SecurityFragment.INITIAL_FLAG;
                securityFragment.getClass();
                securityFragment.requireNavigationFragment().pushFragment(new PhoneBindFragment());
                return;
            case 1:
                AccountSecurityData accountSecurityData = securityFragment.securityData;
                // No page opens until securityData is set. Then hasPassword chooses between
                // PasswordEditFragment, which asks for the old password, and PasswordSetFragment,
                // which does not.
                if (accountSecurityData != null) {
                    if (accountSecurityData.hasPassword) {
                        securityFragment.requireNavigationFragment().pushFragment(new PasswordEditFragment());
                        return;
                    } else {
                        securityFragment.requireNavigationFragment().pushFragment(new PasswordSetFragment());
                        return;
                    }
                }
                return;
            case 2:
                int flag2 = SecurityFragment.INITIAL_FLAG;
                securityFragment.getClass();
                securityFragment.requireNavigationFragment().pushFragment(new DeregisterFragment());
                return;
            default:
                int flag3 = SecurityFragment.INITIAL_FLAG;
                securityFragment.getClass();
                // The dialog offers a cancel action and a sign-out action. Only the sign-out
                // action runs the ActionDispatcher built with the fragment and 4.
                UIAlertDialog alertController = new UIAlertDialog(securityFragment.getContext(), "退出登录", "确定要退出当前账号吗？");
                alertController.addAction(AlertDialogAction.CANCEL);
                alertController.addAction(UIAlertDialog.createAction("退出", new ActionDispatcher(securityFragment, 4)));
                alertController.show();
                return;
        }
    }
}
