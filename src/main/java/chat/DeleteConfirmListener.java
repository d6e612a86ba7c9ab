package chat;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.zalvalix.api.ZalvalixApis;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptItemBean;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

import app.callback.MultiCallbackHandler;
import app.zalvalix.script.ScriptAdapter;
import app.zalvalix.script.ScriptAdapterDelegateImpl;

/**
 * The "删除" action of the delete dialog of a script row (kind 1): deletes the script on the
 * server and, once that succeeds, removes the row at position.
 */
public final class DeleteConfirmListener implements UIAlertDialog$ActionHandler, ApiSuccessHandler {
    public final ScriptAdapterDelegateImpl delegate;
    public final int position;
    public final int kind;

    public DeleteConfirmListener(ScriptAdapterDelegateImpl delegate, int position, int kind) {
        this.delegate = delegate;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        ScriptItemBean item = (ScriptItemBean) delegate.homeFragment.adapter.getItem(position);
        if (item == null) return;
        MultiCallbackHandler.enqueue(ZalvalixApis.api.deleteScript(item.id), true, this);
    }

    @Override
    public void onSuccess2(YYResult result) {
        ScriptAdapter adapter = delegate.homeFragment.adapter;
        adapter.removeItem(position);
    }
}
