package app.callback2;

import com.fenlador.uikit.controller.UIViewController;

/**
 * Closes a page once its confirmation alert has been acknowledged.
 */
public final class PageFinishAction implements Runnable {
    public final UIViewController page;

    public PageFinishAction(UIViewController page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.finish();
    }
}
