/*
 * Drives one time-based animation step by step. The constructor registers the instance in the
 * host's e_4 list and runs a first step. Each call to a() advances progress i by the elapsed wall
 * time, passes the eased value to c.e and requests a MotionLayout redraw while motion remains. b()
 * switches the direction, so later a() calls move progress back toward 0. When an end is reached,
 * view c.b gets tag a stamped with the time and tag b cleared, and the instance joins the host's f
 * list, except at the forward end when mode 3 was given.
 */
package androidx.constraintlayout.motion.widget;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.z_2;

import com.airbnb.lottie.network.c_2;

import java.util.ArrayList;

public final class d0 {
    public final c_2 e = new c_2(2);
    public final z_2 f;
    public final m_2 c;
    public final int d;
    public final Interpolator g;
    public final int a;
    public final int b;
    /**
     * Progress step per millisecond, taken as 1 divided by the duration.
     */
    public float j;
    /**
     * Current progress, kept clamped to the range 0 to 1.
     */
    public float i;
    /**
     * Timestamp in nanoseconds of the last step, used to measure elapsed time.
     */
    public long k;
    /**
     * Set by b(); when true, a() runs progress downward.
     */
    public boolean h = false;
    /**
     * Set only for mode 3; keeps the instance out of the f list when it reaches the forward end.
     */
    public boolean m;
    public final Rect l = new Rect();

    public d0(
            z_2 host,
            m_2 controller,
            int duration,
            int upDuration,
            int mode,
            Interpolator interpolator,
            int setsTag,
            int clearsTag
    ) {
        m = false;

        f = host;
        c = controller;
        d = upDuration;
        k = System.nanoTime();

        // The e_4 list is created on first use, so the first animation registered on a host
        // allocates it.
        if ((ArrayList) host.e_4 == null) {
            host.e_4 = new ArrayList<>();
        }

        ((ArrayList) host.e_4).add(this);

        g = interpolator;
        a = setsTag;
        b = clearsTag;

        if (mode == 3) {
            m = true;
        }

        // For duration 500, j is 0.002, so a 16 ms gap advances progress by 0.032. Duration 0
        // gives Float.MAX_VALUE, so any nonzero elapsed time jumps straight to the end.
        j = (duration == 0)
                ? Float.MAX_VALUE
                : (1.0f / (float) duration);

        // Because k was just set, elapsed time is near zero, and this first step drives the view
        // at about the starting progress unless the duration was 0.
        a();
    }

    public final void a() {
        float progress;
        boolean needsRedraw;

        long nanos;
        long elapsedNanos;

        if (h) {
            nanos = System.nanoTime();
            elapsedNanos = nanos - k;
            k = nanos;

            // elapsedNanos * 1e-06 converts nanoseconds to milliseconds, matching the
            // per-millisecond rate j.
            i -= (float) (elapsedNanos * 1e-06) * j;

            // clamp progress
            if (i < 0.0F) {
                i = 0.0F;
            }

            progress = i;

            needsRedraw = c.e(
                    g != null ?
                            g.getInterpolation(progress) :
                            progress,
                    nanos,
                    c.b,
                    e);

            if (i <= 0.0f) {
                if (a != -1) {
                    c.b.setTag(a, System.nanoTime());
                }
                if (b != -1) {
                    c.b.setTag(b, null);
                }
                ((ArrayList) f.f).add(this);
            }

            // Redraw continues while progress is above 0 or while c.e reported that another frame
            // is needed.
            if (i > 0.0F || needsRedraw) {
                ((MotionLayout) f.a).invalidate();
            }
        } else {
            nanos = System.nanoTime();
            elapsedNanos = nanos - k;
            k = nanos;
            progress = i;

            i = (float) (elapsedNanos * 1e-06) * j + progress;

            // clamp progress
            if (i >= 1.0F) {
                i = 1.0F;
            }

            needsRedraw = c.e(
                    g == null ? i : g.getInterpolation(i),
                    nanos,
                    c.b,
                    e);

            if (i >= 1.0f) {
                if (a != -1) {
                    c.b.setTag(a, System.nanoTime());
                }
                if (b != -1) {
                    c.b.setTag(b, null);
                }
                // The reverse branch has no such exception, so a reversed run is always appended
                // once it reaches 0.
                if (!m) {
                    ((ArrayList) f.f).add(this);
                }
            }

            if (i < 1.0F || needsRedraw) {
                ((MotionLayout) f.a).invalidate();
            }
        }
    }

    public final void b() {
        h = true;

        // A value of -1 keeps the forward rate for the reverse run; 0 makes the reverse run
        // instant.
        if (d != -1) {
            j = (d == 0)
                    ? Float.MAX_VALUE
                    : (1.0f / (float) d);
        }

        ((MotionLayout) f.a).invalidate();

        // Resetting k makes the next a() measure elapsed time from the reversal, not from the last
        // forward step.
        k = System.nanoTime();
    }
}
