package app.callback;

import com.fenlador.lib.common.api.ApiFailureHandler;
import com.fenlador.lib.common.data.QXAccountCenter;

import app.logging.LogUtils;

/**
 * Failure handler of background requests: a 401 still logs out, other failures are only logged,
 * so no toast interrupts the page.
 */
public final class DefaultFailureHandler implements ApiFailureHandler {

    @Override
    public boolean onFailure2(int statusCode, String message) {
        if (statusCode == 401) {
            QXAccountCenter.loginOut();
        }
        LogUtils.w("request failed: " + statusCode + " " + message);
        return true;
    }
}
