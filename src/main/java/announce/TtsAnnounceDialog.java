/*
 * Builds a two-button alert with fixed title and message. The first action stores false under
 * "tts_announce_show", so a caller that reads that flag can stop showing the notice. The second
 * action has no handler, so tapping it stores nothing.
 */
package announce;

import android.content.Context;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

/**
 * Notice shown when the editor first appears, until the user chooses not to see it again
 * (UserDefaults "tts_announce_show").
 */
public final class TtsAnnounceDialog implements UIAlertDialog$ActionHandler {
    public final Context context;

    public TtsAnnounceDialog(Context context) {
        this.context = context;
    }

    public final void show() {
        UIAlertDialog dialog = new UIAlertDialog(context, "配音须知", "请勿使用配音功能制作违反法律法规的内容，生成的作品可在‘我的作品’中查看。");
        // This dialog is its own handler for this action, so onAction below runs only when this
        // button is chosen.
        dialog.addAction(new AlertDialogAction("不再提示", this));
        dialog.addAction(new AlertDialogAction("知道了", null));
        dialog.show();
    }

    @Override
    public final void onAction() {
        UserDefaults.put("tts_announce_show", false);
    }
}
