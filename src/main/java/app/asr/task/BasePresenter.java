package app.asr.task;

import com.fenlador.lib.common.base.BaseViewProtocol;
import com.fenlador.lib.common.model.YYResult;

import app.callback.MultiCallbackHandler;

import retrofit2.Call;

/**
 * Base of the paging presenters. z sends a call tagged with a request code: the view's
 * handleResponseCode(code) starts its loading state, handleRequestError(code) ends it when the
 * reply arrives, then v (success) or u (failure) runs. m detaches the view.
 */
public class BasePresenter {
    public BaseViewProtocol view;

    public BasePresenter(BaseViewProtocol view) {
        this.view = view;
    }

    /**
     * Whether the view is still attached.
     */
    public final boolean r() {
        return view != null;
    }

    public final BaseViewProtocol o() {
        return view;
    }

    /**
     * Detaches the view; replies still update the presenter but no longer reach the view.
     */
    public void m() {
        view = null;
    }

    public final void z(Call call, int requestCode) {
        if (r()) {
            view.handleResponseCode(requestCode);
        }
        PresenterRequestHandler handler = new PresenterRequestHandler(this, requestCode);
        MultiCallbackHandler.getInstance().enqueueCall(call, false, null, handler, handler);
    }

    /**
     * Failure of the request tagged requestCode: the message is shown and the view told.
     */
    public void u(int requestCode, int code, String message) {
        MultiCallbackHandler.handleError(null, code, message);
        if (r()) {
            view.onRequestFailed();
        }
    }

    /**
     * Success of the request tagged requestCode.
     */
    public void v(int requestCode, YYResult result) {
    }
}
