/*
 * Implements NestedScrollView's scroll-change callback with an empty body, so every scroll event
 * it receives is ignored.
 */
package androidx.constraintlayout.motion.widget;

import androidx.core.widget.NestedScrollView;

public final class a0_2 implements NestedScrollView.OnScrollChangeListener {

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // no op
    }

}
