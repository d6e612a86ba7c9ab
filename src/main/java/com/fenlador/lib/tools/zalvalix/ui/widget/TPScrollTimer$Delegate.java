/*
 * Start and stop callbacks for a scroll timer's observer.
 */
package com.fenlador.lib.tools.zalvalix.ui.widget;

public interface TPScrollTimer$Delegate {

    void onStart();

    void onStop();
}
