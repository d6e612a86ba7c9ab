/*
 * Turns each Retrofit outcome into a success or a failure. Progress is ended first in both
 * onResponse and onFailure, before any handler runs. A missing body fails with the HTTP status and
 * reason. An unsuccessful envelope fails with its own code and message. A transport error fails
 * with -1 and the throwable's message.
 */
package api;

import app.callback.MultiCallbackHandler;

import com.fenlador.lib.common.api.ApiFailureHandler;
import com.fenlador.lib.common.api.ApiProgressHandler;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of MultiCallbackHandler.enqueueCall: ends the loading UI, then hands a
 * successful envelope to the success handler and anything else to the failure handler, or to
 * MultiCallbackHandler.handleError when there is none or it leaves the failure unhandled.
 */
public final class ApiCallback implements Callback<YYResult> {
    public final MultiCallbackHandler handler;
    public final boolean withDialog;
    public final ApiProgressHandler progressHandler;
    public final ApiSuccessHandler successHandler;
    public final ApiFailureHandler failureHandler;

    public ApiCallback(MultiCallbackHandler handler, boolean withDialog, ApiProgressHandler progressHandler,
                       ApiSuccessHandler successHandler, ApiFailureHandler failureHandler) {
        this.handler = handler;
        this.withDialog = withDialog;
        this.progressHandler = progressHandler;
        this.successHandler = successHandler;
        this.failureHandler = failureHandler;
    }

    private void finishProgress() {
        if (withDialog) {
            handler.dismissDialog();
        }
        // The progress handler is optional; false ends its loading state.
        if (progressHandler != null) {
            progressHandler.onProgress(false);
        }
    }

    private void fail(int code, String message) {
        // A handler returning true has dealt with the failure itself. Returning false, or having
        // no handler, sends it to handleError.
        if (failureHandler == null || !failureHandler.onFailure2(code, message)) {
            MultiCallbackHandler.handleError(handler, code, message);
        }
    }

    @Override
    public void onResponse(Call<YYResult> call, Response<YYResult> response) {
        finishProgress();
        YYResult body = response.body();
        // An empty body, for example HTTP 500 with no envelope, fails with 500 and the reason
        // phrase.
        if (body == null) {
            fail(response.code(), response.message());
        } else if (body.isSuccess()) {
            // A success with no success handler is dropped without any signal. Failures have no
            // such gap, because handleError takes them.
            if (successHandler != null) {
                successHandler.onSuccess2(body);
            }
        } else {
            fail(body.code, body.message);
        }
    }

    @Override
    public void onFailure(Call<YYResult> call, Throwable t) {
        finishProgress();
        // -1 marks a call that got no HTTP reply at all, since real status codes are positive.
        fail(-1, t.getMessage());
    }
}
