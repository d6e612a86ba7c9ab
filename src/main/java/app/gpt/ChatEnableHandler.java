package app.gpt;

import android.view.View;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;

/**
 * Result of /mapi/gpt/config/chatEnable: the free chat row is shown only when the server enables
 * it.
 */
public final class ChatEnableHandler implements ApiSuccessHandler {
    public final GptHomeFragment fragment;

    public ChatEnableHandler(GptHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(YYResult result) {
        fragment.promptsLoaded = true;
        boolean enabled = Boolean.TRUE.equals(result.data);
        if (fragment.freedomMenu != null) {
            fragment.freedomMenu.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }
}
