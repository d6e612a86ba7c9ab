/*
 * Ties the loading state of a request to the poster dialog's own indicator rather than a shared
 * one.
 */
package mine;

import com.fenlador.lib.common.api.ApiProgressHandler;

/**
 * Shows the poster dialog's own indicator while the customer-service info loads.
 */
public final class PosterProgressHandler implements ApiProgressHandler {
    public final PosterDialog dialog;

    public PosterProgressHandler(PosterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onProgress(boolean showing) {
        if (dialog.progressView != null) {
            if (showing) {
                dialog.progressView.startIndicator();
            } else {
                dialog.progressView.stopIndicator();
            }
        }
        // true is returned even when progressView is null; the indicator is then simply skipped.
        return true;
    }
}
