/*
 * Footer counterpart of the two-pass finish task, linked by the step field of one posted instance.
 * The first run clears a queued load, cancels a running footer animator, or, when D0 is Loading
 * with y0 and z0 present, reposts itself and moves to LoadFinish. The second run asks y0 for a
 * duration, computes where the content should rest, replays synthetic touches if needed and posts
 * an ActionRunnable with that target.
 */
package app.refresh.motion;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import state.RefreshState;
import task.ActionRunnable;

public final class LoadStateTask implements Runnable {

    public final SmartRefreshLayout layout;
    public final int delayMillis;
    public final boolean notifyFinish;
    /**
     * Set to true by the only constructor; it is passed to y0.d as its second argument.
     */
    public final boolean withAnimation;

    public int step;

    public LoadStateTask(SmartRefreshLayout layout, int delayMillis, boolean notifyFinish) {
        this.layout = layout;
        this.delayMillis = delayMillis;
        this.notifyFinish = notifyFinish;
        this.withAnimation = true;
        this.step = 0;
    }

    @Override
    public final void run() {
        final SmartRefreshLayout layout = this.layout;
        if (step == 0) {
            RefreshState initialState = layout.D0;
            RefreshState finalState = RefreshState.None;
            boolean notifyFinish = this.notifyFinish;
            // A load queued in E0 but not started is cancelled by resetting E0 to None.
            if (initialState == finalState && layout.E0 == RefreshState.Loading) {
                layout.E0 = finalState;
            } else {
                ValueAnimator animator = layout.P0;
                // The footer is still dragged or just released while P0 runs. Zeroing the duration
                // before cancel makes duration-checking end listeners skip, and the state ends as
                // None or PullUpCanceled, depending on C0.M(0).
                if (animator != null && (initialState.isDragging || initialState == RefreshState.LoadReleased) && initialState.isFooter) {
                    animator.setDuration(0);
                    layout.P0.cancel();
                    layout.P0 = null;
                    if (layout.C0.M(0) == null) {
                        layout.w(finalState);
                    } else {
                        layout.w(RefreshState.PullUpCanceled);
                    }
                } else if (initialState == RefreshState.Loading) {
                    if (layout.y0 != null && layout.z0 != null) {
                        step++;
                        layout.B0.postDelayed(this, delayMillis);
                        layout.w(RefreshState.LoadFinish);
                        // The return skips y(true) on this path. notifyFinish is read again in the
                        // second pass.
                        return;
                    }
                }
            }
            if (notifyFinish) {
                layout.y(true);
            }
        } else {
            int duration = layout.y0.d(layout, withAnimation);
            if (duration < Integer.MAX_VALUE) {
                // noMoreData needs notifyFinish, H, a negative b and z0.b() all true.
                boolean noMoreData = notifyFinish && layout.H && layout.b < 0 && layout.z0.b();
                int offset = layout.b;
                // With noMoreData, offsetTo is b - max(b, -o0). For example, b -300 and o0 200
                // give -300 - (-200) = -100, and d becomes -200. Otherwise offsetTo equals b and d
                // becomes 0.
                final int offsetTo = offset - (noMoreData ? Math.max(offset, -layout.o0) : 0);
                if (layout.n || layout.i0) {
                    long time = System.currentTimeMillis();
                    if (layout.n) {
                        layout.i = layout.k;
                        layout.d = offset - offsetTo;
                        layout.n = false;
                        // With G set, the synthetic events shift by offsetTo; otherwise they sit
                        // at k. The DOWN is placed 2*a past the MOVE.
                        float offset2 = layout.G ? offsetTo : 0;
                        SmartRefreshLayout.d(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, layout.j, layout.k + offset2 + layout.a * 2, 0));
                        SmartRefreshLayout.e(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, layout.j, layout.k + offset2, 0));
                    }
                    if (layout.i0) {
                        layout.h0 = 0;
                        SmartRefreshLayout.f(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, layout.j, layout.k, 0));
                        layout.i0 = false;
                        layout.d = 0;
                    }
                }
                // While b is negative, the ActionRunnable with code 2 waits the full duration;
                // otherwise it runs at once.
                layout.B0.postDelayed(new ActionRunnable(this, offsetTo, 2), layout.b < 0 ? duration : 0);
            }
        }
    }
}
