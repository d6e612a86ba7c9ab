/*
 * Runnable carrying one message from QXWebJsInterface. When run, index 0 passes the message to
 * dispatchToast and any other index passes it to dispatchShare. The message and index are fixed at
 * construction, so each instance performs exactly one action.
 */
package com.fenlador.lib.common.ui;

public final class WebJsRunnable implements Runnable
{
    public final String message;
    public final QXWebJsInterface jsInterface;

    public WebJsRunnable(QXWebJsInterface jsInterface, String message, int t)
    {
        this.t = t;
        this.jsInterface = jsInterface;
        this.message = message;
    }

    @Override
    public final void run()
    {
        switch (t) {
            case 0:
                QXWebJsInterface.dispatchToast(jsInterface, message);
                break;
            case 1:
            default:
                QXWebJsInterface.dispatchShare(jsInterface, message);
                break;
        }
    }

    public final int t;
}
