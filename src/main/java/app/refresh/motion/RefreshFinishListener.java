/*
 * Animator end handler whose mode picks one of two actions. Mode 0 hands off to
 * setStateDirectLoading. Any other mode records F0, moves to Refreshing, notifies f0 or falls back
 * to q(...), and passes the header x0 its height and offset. Both modes ignore an end whose
 * animator has duration 0, which is how cancellations after setDuration(0) are suppressed.
 */
package app.refresh.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import state.RefreshState;

public final class RefreshFinishListener extends AnimatorListenerAdapter {

    public final SmartRefreshLayout layout;
    public final boolean notifyRefresh;
    public final int mode;

    public RefreshFinishListener(SmartRefreshLayout layout, boolean notifyRefresh, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.notifyRefresh = notifyRefresh;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                // A null animation still runs the handler.
                if (animation == null || animation.getDuration() != 0) {
                    layout.setStateDirectLoading(notifyRefresh);
                }
                break;

            default:
                if (animation == null || animation.getDuration() != 0) {
                    SmartRefreshLayout layout = this.layout;
                    layout.F0 = System.currentTimeMillis();
                    layout.w(RefreshState.Refreshing);
                    OnRefreshListener refreshListener = layout.f0;
                    // With an f0 listener, c() fires only when notifyRefresh is true. With no
                    // listener, q(3000, true, Boolean.FALSE) is called instead.
                    if (refreshListener != null) {
                        if (notifyRefresh)
                            refreshListener.c();
                    } else {
                        layout.q(3000, true, Boolean.FALSE);
                    }
                    RefreshComponent header = layout.x0;
                    if (header != null) {
                        float s = layout.s0;
                        // An s0 below 10 scales m0; otherwise it is pixels. For example, s0 2.0
                        // with m0 100 gives 200, and s0 150 gives 150.
                        int offset = (int) (s < 10 ? s * layout.m0 : s);
                        header.j(layout, layout.m0, offset);
                    }
                }
                break;
        }

    }

}
