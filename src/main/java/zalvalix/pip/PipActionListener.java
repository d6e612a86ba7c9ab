/*
 * Click handler for the floating teleprompter, with each instance fixed to one action code. Start
 * checks the overlay permission, removes the float button and shows the board window if it is not
 * attached. Close removes both the board and the button. Minimise closes the board and adds a 56
 * dp float button, whose own tap runs start again. The last action builds the settings view on
 * first use and shows it. Every add or remove goes through the activity's window manager and first
 * checks getParent, so repeated taps neither add a view twice nor remove an absent one.
 */
package zalvalix.pip;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.fenlador.lib.tools.zalvalix.ui.pip.TPPipActivity;
import com.fenlador.lib.tools.zalvalix.ui.pip.TPPipBoardView;
import com.fenlador.lib.tools.zalvalix.ui.pip.TPPipSettingView;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPPipFloatButton;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;

import app.logging.CommonUtils;
import navigation.FragmentNavigator;

/**
 * Floating board actions: 0 start (or restore from the float button), 1 close, 2 minimise to the
 * float button, 3 open the floating settings.
 */
public final class PipActionListener implements View.OnClickListener {
    public final TPPipActivity activity;
    public final int action;

    public PipActionListener(TPPipActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // The board is a system overlay window, which needs the overlay permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                    // Without the permission, nothing is shown on screen. The dialog offers
                    // cancel, plus an action that calls FragmentNavigator.open, and the click
                    // returns early.
                    UIAlertDialog dialog = new UIAlertDialog(activity, "提示", "悬浮提词需要开启悬浮窗权限，请在设置中允许显示在其他应用上层");
                    dialog.addCancelAction();
                    dialog.addAction(new AlertDialogAction("去开启", () -> FragmentNavigator.open(activity)));
                    dialog.show();
                    return;
                }
                // The float button is removed first, so restoring from the minimised state leaves
                // only the board on screen.
                removeFloatButton();
                TPPipBoardView boardView = activity.getBoardView();
                // getParent is null only while the board is not attached to a window. Showing it
                // only then keeps the same view from being added twice.
                if (boardView.getParent() == null) {
                    boardView.showWindow();
                }
                break;
            }
            case 1: {
                // Close works the same from either state, because both helpers do nothing for a
                // view that is not attached.
                closeBoard();
                removeFloatButton();
                break;
            }
            case 2: {
                closeBoard();
                showFloatButton();
                break;
            }
            default: {
                // The settings view is created once and reused, and the activity's listener is set
                // only when it is created.
                if (activity.settingView == null) {
                    activity.settingView = new TPPipSettingView(activity);
                    activity.settingView.setOnSettingListener(activity.settingListener);
                }
                if (activity.settingView.getParent() == null) {
                    activity.settingView.showWindow();
                }
                break;
            }
        }
    }

    private void closeBoard() {
        TPPipBoardView boardView = activity.boardView;
        // The helper reads the field rather than getBoardView, and closes the board only when it
        // exists and is attached.
        if (boardView != null && boardView.getParent() != null) {
            boardView.close();
        }
    }

    private void showFloatButton() {
        if (activity.floatButton == null) {
            activity.floatButton = new TPPipFloatButton(activity);
            // A tap on the float button brings the board back.
            activity.floatButton.setOnClickListener(new PipActionListener(activity, 0));
        }
        // The button is already on screen, so there is nothing to add.
        if (activity.floatButton.getParent() != null) return;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The size is 56 in the units dp2px converts, applied to both width and height so the
        // button is square.
        int size = CommonUtils.dp2px(activity, 56);
        params.width = size;
        params.height = size;
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for application overlay windows;
        // older versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // NOT_TOUCH_MODAL lets touches outside the button pass to the windows below, and
        // NOT_FOCUSABLE keeps the button from taking key input.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With top-left gravity, x and y below are offsets from the screen's left and top edges:
        // 10 and 120 in dp2px units.
        params.gravity = Gravity.START | Gravity.TOP;
        params.format = PixelFormat.TRANSPARENT;
        params.x = CommonUtils.dp2px(activity, 10);
        params.y = CommonUtils.dp2px(activity, 120);
        getWindowManager().addView(activity.floatButton, params);
    }

    private void removeFloatButton() {
        if (activity.floatButton != null && activity.floatButton.getParent() != null) {
            // removeViewImmediate detaches the view right away instead of on a later pass.
            getWindowManager().removeViewImmediate(activity.floatButton);
        }
    }

    private WindowManager getWindowManager() {
        return (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }
}
