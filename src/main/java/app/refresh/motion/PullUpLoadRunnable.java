/*
 * Starts an automatic pull-up animation when E0 is Loading. It cancels any running P0, moves C0 to
 * PullUpToLoad and, unless the footer's f() returns true, animates b from its current value to a
 * negative target with a ReboundInterpolator. Update and end events go to listeners built around
 * this runnable.
 */
package app.refresh.motion;

import android.animation.ValueAnimator;

import com.fenlador.uikit.recyclerview.UIRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;

import animation.ActionUpdateListener;
import interpolator.ReboundInterpolator;
import state.RefreshState;

public final class PullUpLoadRunnable implements Runnable {

    public final SmartRefreshLayout layout;
    public final int duration;
    public final float distance;
    public final boolean animate;

    public PullUpLoadRunnable(UIRefreshLayout layout, int duration, float distance) {
        this.layout = layout;
        this.duration = duration;
        this.distance = distance;
        this.animate = true;
    }

    @Override
    public final void run() {
        SmartRefreshLayout layout = this.layout;
        // Any state other than Loading makes the call a no-op.
        if (layout.E0 != RefreshState.Loading) {
            return;
        }

        // The duration is zeroed before cancel, so end listeners that check getDuration() != 0
        // skip the cancelled animator.
        if (layout.P0 != null) {
            layout.P0.setDuration(0);
            layout.P0.cancel();
            layout.P0 = null;
        }
        // The horizontal touch position is centred before the state changes.
        layout.j = layout.getMeasuredWidth() / 2f;
        layout.C0.Q(RefreshState.PullUpToLoad);
        RefreshComponent footer = layout.y0;
        if (footer != null && footer.f()) {
            return;
        }
        int height = layout.o0;
        // A distance below 10 multiplies the footer height (o0, or v0 when o0 is 0); otherwise it
        // is taken as pixels. For example, distance 1.5 with o0 120 targets -180.
        float offset = height == 0 ? layout.v0 : height;
        offset = distance < 10 ? distance * offset : distance;
        layout.P0 = ValueAnimator.ofInt(layout.b, -(int) (offset));
        layout.P0.setDuration(duration);
        layout.P0.setInterpolator(new ReboundInterpolator());
        layout.P0.addUpdateListener(new ActionUpdateListener(this, 7));
        layout.P0.addListener(new androidx.appcompat.widget.d_2(this, 15));
        layout.P0.start();
    }
}
