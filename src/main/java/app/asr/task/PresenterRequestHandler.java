package app.asr.task;

import com.fenlador.lib.common.api.ApiFailureHandler;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;

/**
 * Reply of one BasePresenter request: ends the view's loading state for the request code, then
 * passes the result to the presenter.
 */
public final class PresenterRequestHandler implements ApiSuccessHandler, ApiFailureHandler {
    public final BasePresenter presenter;
    public final int requestCode;

    public PresenterRequestHandler(BasePresenter presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess2(YYResult result) {
        if (presenter.r()) {
            presenter.o().handleRequestError(requestCode);
        }
        presenter.v(requestCode, result);
    }

    @Override
    public boolean onFailure2(int statusCode, String message) {
        if (presenter.r()) {
            presenter.o().handleRequestError(requestCode);
        }
        presenter.u(requestCode, statusCode, message);
        return true;
    }
}
