/*
 * Forwards clicks to a wrapped listener. With debounce on, it drops any click within 500 ms of the
 * last forwarded one, timed by SystemClock.elapsedRealtime.
 */
package click;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Wraps a click listener and drops clicks that come too soon after the last one (debounce).
 */
public class ClickListenerWrapper implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500L;

    @Nullable
    public final View.OnClickListener listener;

    public boolean debounce = true;

    public long lastClickTime = 0L;

    public ClickListenerWrapper(@Nullable View.OnClickListener listener) {
        this(listener, true);
    }

    public ClickListenerWrapper(@Nullable View.OnClickListener listener, boolean debounce) {
        this.listener = listener;
        this.debounce = debounce;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (debounce) {
            long now = SystemClock.elapsedRealtime();
            // Example: clicks at 1000 and 1300 ms drop the second, and lastClickTime moves only on
            // forwarded clicks, so a click at 1600 passes.
            if (now - lastClickTime < MIN_CLICK_INTERVAL) {
                return;
            }
            lastClickTime = now;
        }
        listener.onClick(v);
    }
}
