package app.model;

import com.fenlador.lib.common.api.ApiFailureHandler;

import app.callback.MultiCallbackHandler;

/**
 * Failure handler of requests that have no failure handling of their own: the shared error
 * handling (401 signs out, the message is toasted).
 */
public final class DefaultFailureHandler implements ApiFailureHandler {
    public final int kind;

    public DefaultFailureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onFailure2(int statusCode, String message) {
        MultiCallbackHandler.handleError(null, statusCode, message);
        return true;
    }
}
