package lorromex;

import app.callback2.ActionDispatcher;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.uikit.controller.UIAlertDialog;

/**
 * A new script was saved: the alert's button closes the add page (ActionDispatcher kind 18).
 */
public final class ScriptAddSuccessHandler implements ApiSuccessHandler {
    public final ScriptAddFragment fragment;

    public ScriptAddSuccessHandler(ScriptAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(YYResult result) {
        UIAlertDialog.showMessage(fragment.getContext(), "添加成功", new ActionDispatcher(fragment, 18));
    }
}
