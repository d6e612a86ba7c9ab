/*
 * Handles the clear and commit buttons of ScriptEditFragment. Action 0 empties the content field;
 * any other action checks that the fragment has a script, then that title and content are
 * non-empty, and enqueues an updateScript request carrying the script id with a handler built from
 * the fragment and code 13.
 */
package lorromex;

import android.view.View;

import app.callback.MultiCallbackHandler;
import app.logging.ToastUtils;
import com.fenlador.lib.tools.zalvalix.api.ZalvalixApis;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptUpdateReq;

public final class ScriptEditClickListener implements View.OnClickListener {
    public final int action;
    public final ScriptEditFragment fragment;

    public ScriptEditClickListener(ScriptEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ScriptEditFragment fragment = this.fragment;

        switch (action) {
            case 0: {
                // Only the content field is cleared; the title is kept.
                fragment.contentEdit.setText("");
                break;
            }
            default: {
                // The script is checked first because its id is needed for the request; the checks
                // stop at the first failure.
                if (fragment.script == null) {
                    ToastUtils.show("scriptId为空");
                } else if (fragment.titleEdit.isTextEmpty()) {
                    ToastUtils.show("标题不能为空");
                } else if (fragment.contentEdit.isTextEmpty()) {
                    ToastUtils.show("内容不能为空");
                } else {
                    String title = fragment.titleEdit.getTextString();
                    String content = fragment.contentEdit.getTextString();

                    ScriptUpdateReq req = new ScriptUpdateReq();
                    req.scriptId = fragment.script.id;
                    req.title = title;
                    req.text = content;

                    // Unlike the add form, no login check runs before this request.
                    MultiCallbackHandler.enqueue(ZalvalixApis.api.updateScript(req), true, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(fragment, 13));
                }
                break;
            }
        }
    }
}
