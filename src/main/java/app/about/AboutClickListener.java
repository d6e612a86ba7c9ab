/*
 * Handles every click on the about screen, choosing its behavior by the action code given at
 * construction. Action 0 counts taps in the fragment's shared tapCount field. Every other code is
 * passed to AboutFragment.handleOptionClick, which branches on the clicked view's id. On the
 * seventh tap the counter returns to zero and a non-cancelable dialog opens. It shows the app id,
 * the version and version code, the channel, the system name and release, and the account's user
 * id, with a copy action beside the cancel one.
 */
package app.about;

import android.os.Build;
import android.view.View;

import com.fenlador.lib.common.base.BaseApplication;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;

import app.account.listener.MultiActionHandler;
import app.logging.JsonUtil;

public final class AboutClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final int action;

    public AboutClickListener(AboutFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            default: {
                AboutFragment.handleOptionClick(fragment, view);
                break;
            }
            case 0: {
                // seven taps on the icon show the debug information dialog
                fragment.tapCount++;
                // Because of >= and the reset below, the dialog opens on tap 7, then on tap 14,
                // and so on; the count restarts from zero each time.
                if (fragment.tapCount >= 7) {
                    fragment.tapCount = 0;
                    BaseApplication app = BaseApplication.getInstance();
                    String sb = "app_id:" + app.getApplicationId() +
                                "\napp_version:" + app.getAppVersion() +
                                "_" + app.getAppVersionCode() +
                                "\nflavor:" + app.getAppChannel() +
                                "\nsystem:" + JsonUtil.getSystemName() +
                                " " + Build.VERSION.RELEASE +
                                "\nuser_id:" + QXAccountCenter.userId();
                    UIAlertDialog dialog = new UIAlertDialog(
                            fragment.getContext(),
                            "调试信息",
                            sb
                    );
                    dialog.setCancelable(false);
                    dialog.messageGravity = 8388611;
                    dialog.addCancelAction();
                    // The copy handler gets the exact text that the dialog shows, so the copied
                    // information always matches what the user sees.
                    MultiActionHandler copyListener = new MultiActionHandler(fragment, sb, 3);
                    dialog.addAction(new AlertDialogAction("复制信息", copyListener));
                    dialog.show();
                }
                break;
            }
        }
    }
}
