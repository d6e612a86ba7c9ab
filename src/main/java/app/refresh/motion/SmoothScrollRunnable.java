/*
 * Self-reposting fling that drives the layout's offset from an initial velocity. The constructor
 * schedules the first frame 10 ms out and sets a pull state from the velocity's sign. Each run
 * decays the velocity, adds velocity times elapsed seconds to currentOffset and hands the result
 * to v(). It continues only while O0 still points at this instance and D0 is not finishing. Once a
 * step falls below 1 pixel, it clears O0, cancels a drag state and, if the offset is past the
 * target, animates back to targetOffset.
 */
package app.refresh.motion;

import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.engine.t;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import interpolator.ReboundInterpolator;
import state.RefreshState;

public final class SmoothScrollRunnable implements Runnable {

    public final SmartRefreshLayout layout;
    public final int targetOffset;
    public int frames;
    public long lastTime;
    public float currentOffset;
    public float velocity;

    public SmoothScrollRunnable(SmartRefreshLayout layout, float velocity, int targetOffset) {
        this.layout = layout;
        this.frames = 0;
        this.currentOffset = 0;
        this.velocity = velocity;
        this.targetOffset = targetOffset;
        this.lastTime = AnimationUtils.currentAnimationTimeMillis();
        layout.B0.postDelayed(this, 10);
        // 快速设置内容开始刷新的状态
        t helper = layout.C0;
        // A positive velocity starts a header pull; zero or negative starts a footer pull.
        if (velocity > 0) {
            helper.Q(RefreshState.PullDownToRefresh);
        } else {
            helper.Q(RefreshState.PullUpToLoad);
        }
    }

    @Override
    public final void run() {
        final SmartRefreshLayout layout = this.layout;
        // Assigning another runnable to O0, or entering a finishing state, stops this one at its
        // next frame.
        if (layout.O0 == this && !layout.D0.isFinishing) {
            int targetOffset = this.targetOffset;
            if (Math.abs(layout.b) >= Math.abs(targetOffset)) {
                // Decay compounds with exponent 2*frames: 0.45 past a non-zero target, 0.95 short
                // of it. With targetOffset 0 this branch always applies, so 0.85 is used every
                // frame. The first frame short of a target multiplies by 0.95^2 ≈ 0.9025.
                if (targetOffset != 0) velocity *= Math.pow(0.45f, (++frames * 2));
                else velocity *= Math.pow(0.85f, (++frames * 2));
            } else {
                velocity *= Math.pow(0.95f, (++frames * 2));
            }
            long now = AnimationUtils.currentAnimationTimeMillis();
            // Elapsed seconds since the last applied step. lastTime only advances when a step is
            // applied, and a step under 1 pixel ends the fling.
            float t = 1f * (now - lastTime) / 1000;
            float step = velocity * t;
            if (Math.abs(step) >= 1) {
                lastTime = now;
                currentOffset += step;
                layout.v(currentOffset);
                layout.B0.postDelayed(this, 10);
            } else {
                RefreshState state = layout.E0;
                final t helper = layout.C0;
                if (state.isDragging && state.isHeader) {
                    helper.Q(RefreshState.PullDownCanceled);
                } else if (state.isDragging && state.isFooter) {
                    helper.Q(RefreshState.PullUpCanceled);
                }
                layout.O0 = null;
                if (Math.abs(layout.b) >= Math.abs(targetOffset)) {
                    // Distance divided by ReboundInterpolator.density is clamped to 30..100 and
                    // then multiplied by 10, giving 300 to 1000. For example, 600 at density 3
                    // gives 200, clamped to 100, so 1000.
                    int duration = Math.min(Math.max((int) (Math.abs(layout.b - targetOffset) / ReboundInterpolator.density), 30), 100) * 10;
                    layout.g(targetOffset, 0, layout.z, duration);
                }
            }
        }
    }

}
