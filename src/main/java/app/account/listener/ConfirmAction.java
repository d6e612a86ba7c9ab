/*
 * One class serves both alert buttons and picks its behaviour from kind. Any kind other than 0
 * takes the sign-out path.
 */
package app.account.listener;

import com.fenlador.lib.account.api.LibAccountApis;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

import app.callback.MultiCallbackHandler;

/**
 * Alert actions of the account deletion screen: kind 0 sends the deletion, kind 1 signs out after
 * it and leaves the screen.
 */
public final class ConfirmAction implements UIAlertDialog$ActionHandler {
    public final DeregisterFragment fragment;
    public final int kind;

    public ConfirmAction(DeregisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 0:
                // The deletion reply goes to a MultiCallbackHandler built on this fragment with
                // 24.
                MultiCallbackHandler.enqueue(LibAccountApis.api.unregister(), true, new MultiCallbackHandler(fragment, 24));
                break;
            default:
                QXAccountCenter.loginOut();
                // popToRoot runs only while the fragment sits in a navigation fragment. Signing
                // out happens either way.
                if (fragment.isAttachedToNavigationFragment()) {
                    fragment.requireNavigationFragment().popToRoot();
                }
                break;
        }
    }
}
