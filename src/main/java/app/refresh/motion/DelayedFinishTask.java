/*
 * Finishes a header refresh on a SmartRefreshLayout in two passes of the same Runnable, linked by
 * the step field. The first pass (step 0) either clears a queued refresh, cancels a running header
 * animator, or, when D0 is Refreshing with x0 and z0 present, increments step, reposts itself on
 * B0 after delay and moves to RefreshFinish. The second pass asks x0 for a duration, replays
 * synthetic touch events when n or i0 is set, and then animates b back to 0, or resets through C0
 * when b is already 0.
 */
package app.refresh.motion;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.bumptech.glide.load.engine.t;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import state.RefreshState;

public final class DelayedFinishTask implements Runnable {

    public final SmartRefreshLayout layout;
    public final int delay;
    /**
     * Tri-state: TRUE calls y(true) at the end of the first pass, FALSE calls y(false) only on the
     * RefreshFinish path, and null calls neither.
     */
    public final Boolean finishSuccess;
    public final boolean fromHeader;
    /**
     * 0 selects the first pass; it is incremented once before reposting, so the posted run takes
     * the second pass.
     */
    public int step;

    public DelayedFinishTask(SmartRefreshLayout layout, int delay, Boolean finishSuccess, boolean fromHeader) {
        this.layout = layout;
        this.delay = delay;
        this.finishSuccess = finishSuccess;
        this.fromHeader = fromHeader;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (step == 0) {
            // 进入完成状态
            final SmartRefreshLayout layout = this.layout;
            RefreshState initialState = layout.D0;
            RefreshState finalState = RefreshState.None;
            Boolean result = finishSuccess;
            // A refresh queued in E0 but not yet started is cancelled by resetting E0 to None, and
            // nothing is animated.
            if (initialState == finalState && layout.E0 == RefreshState.Refreshing) {
                layout.E0 = finalState;
            } else {
                ValueAnimator animator = layout.P0;
                // The header is still being dragged or was just released while P0 runs. The
                // duration is set to 0 before cancel, so end listeners that check getDuration() !=
                // 0, such as RefreshFinishListener, do nothing. The state then ends as None or
                // PullDownCanceled, depending on C0.M(0).
                if (animator != null && initialState.isHeader
                        && (initialState.isDragging || initialState == RefreshState.RefreshReleased)) {
                    animator.setDuration(0);
                    layout.P0.cancel();
                    layout.P0 = null;
                    if (layout.C0.M(0) == null) {
                        layout.w(finalState);
                    } else {
                        layout.w(RefreshState.PullDownCanceled);
                    }
                } else if (initialState == RefreshState.Refreshing) {
                    // Without x0 or z0, nothing is posted and the task ends after this pass.
                    if (layout.x0 != null && layout.z0 != null) {
                        step++;
                        // The same instance is reposted, so the delayed run reads the step just
                        // incremented.
                        layout.B0.postDelayed(this, delay);
                        layout.w(RefreshState.RefreshFinish);
                        // 添加更新完成的状态，然后延迟固定时间
                        if (result == Boolean.FALSE) {
                            layout.y(false);
                        }
                    }
                }
            }
            if (result == Boolean.TRUE) {
                layout.y(true);
            }
        } else {
            final SmartRefreshLayout layout = this.layout;
            int duration = layout.x0.d(layout, fromHeader);
            // Integer.MAX_VALUE from d(...) means no rebound, and the task stops here.
            if (duration < Integer.MAX_VALUE) {
                // 开始执行动画回弹到初始状态
                if (layout.n || layout.i0) {
                    long time = System.currentTimeMillis();
                    if (layout.n) {
                        layout.i = layout.k;
                        layout.d = 0;
                        layout.n = false;
                        SmartRefreshLayout.a(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, layout.j, layout.k + layout.b - layout.a * 2, 0));
                        SmartRefreshLayout.b(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, layout.j, layout.k + layout.b, 0));
                    }
                    if (layout.i0) {
                        layout.h0 = 0;
                        SmartRefreshLayout.c(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, layout.j, layout.k, 0));
                        layout.i0 = false;
                        layout.d = 0;
                    }
                }
                int offset = layout.b;
                // A positive b animates to 0 through g and adds z0's update listener for the
                // starting b when O is set. A negative b animates without that listener. A zero b
                // resets through C0 without animating.
                if (offset > 0) {
                    ValueAnimator.AnimatorUpdateListener updateListener = null;
                    ValueAnimator animator = layout.g(0, duration, layout.z, layout.f);
                    if (layout.O) {
                        updateListener = layout.z0.g(layout.b);
                    }
                    if (animator != null && updateListener != null) {
                        animator.addUpdateListener(updateListener);
                    }
                } else if (offset < 0) {
                    layout.g(0, duration, layout.z, layout.f);
                } else {
                    final t helper = layout.C0;
                    helper.O(0, false);
                    helper.Q(RefreshState.None);
                }
            }
        }
    }

}
