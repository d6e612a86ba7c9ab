/*
 * Handles the two buttons of ScriptAddFragment, with action telling which one this instance
 * serves. Action 0 empties the content field; any other action checks login, then that title and
 * content are non-empty, and sends an addScript request through MultiCallbackHandler.enqueue with
 * a ScriptAddSuccessHandler for the fragment.
 */
package lorromex;

import android.view.View;

import app.callback.MultiCallbackHandler;
import app.logging.ToastUtils;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.tools.zalvalix.api.ZalvalixApis;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptAddReq;

public final class ScriptAddClickListener implements View.OnClickListener {
    public final int action;
    public final ScriptAddFragment fragment;

    public ScriptAddClickListener(ScriptAddFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ScriptAddFragment fragment = this.fragment;

        switch (action) {
            case 0: {
                // Only the content field is cleared; the title is kept.
                fragment.contentEdit.setText("");
                break;
            }
            default: {
                int flag = ScriptAddFragment.DEFAULT_FLAG;
                // When requireLogin returns false, nothing is validated or sent.
                if (QXAccountCenter.requireLogin(fragment.self())) {
                    // Title is checked before content, so with both empty only the title message
                    // shows.
                    if (fragment.titleEdit.isTextEmpty()) {
                        ToastUtils.show("标题不能为空");
                    } else if (fragment.contentEdit.isTextEmpty()) {
                        ToastUtils.show("内容不能为空");
                    } else {
                        String title = fragment.titleEdit.getTextString();
                        String content = fragment.contentEdit.getTextString();

                        ScriptAddReq req = new ScriptAddReq();
                        req.title = title;
                        req.text = content;

                        MultiCallbackHandler.enqueue(ZalvalixApis.api.addScript(req), true, new ScriptAddSuccessHandler(fragment));
                    }
                }
                break;
            }
        }
    }
}
