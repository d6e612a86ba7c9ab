package app.ui.payment;

import com.fenlador.lib.common.api.ApiProgressHandler;

import app.audition.AuditionService;

/**
 * Audition request progress: the button shows its loading state instead of the request dialog.
 */
public final class AuditionProgressHandler implements ApiProgressHandler {
    public final AuditionService service;

    public AuditionProgressHandler(AuditionService service) {
        this.service = service;
    }

    @Override
    public boolean onProgress(boolean showing) {
        if (showing && !service.cancelled) {
            service.notifyProgress(1);
        }
        return true;
    }
}
