package app.scroll;

import android.os.Handler;
import android.os.Looper;
import android.widget.ScrollView;

import com.fenlador.lib.tools.zalvalix.ui.widget.TPScrollTimer$Delegate;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import app.ui.payment.PayResultHandler;

/**
 * Auto-scroll timer of the teleprompter text. While playing, a timer tick posts message 16 to the
 * main thread, where PayResultHandler moves the ScrollView by one pixel. speed (x1..x10) is read
 * on every tick, so a change applies at once.
 */
public class ScrollHelper {
    public static final int MSG_SCROLL = 16;
    public static final long TICK_MILLIS = 16;

    public final WeakReference<ScrollView> scrollViewRef;
    public WeakReference<TPScrollTimer$Delegate> delegate;
    public int speed = 1;
    public boolean playing = false;
    public final Handler handler = new Handler(Looper.getMainLooper(), new PayResultHandler(this, 1));
    public Timer timer;
    public int distance = 0;

    public ScrollHelper(ScrollView scrollView) {
        this.scrollViewRef = new WeakReference<>(scrollView);
    }

    public void setPlaying(boolean playing) {
        if (this.playing == playing) {
            return;
        }
        this.playing = playing;
        TPScrollTimer$Delegate d = delegate != null ? delegate.get() : null;
        if (playing) {
            distance = 0;
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // speed 1 moves one pixel every 4 ticks (about 16 px/s), speed 10 ten times as fast
                    distance += Math.max(1, speed);
                    while (distance >= 4) {
                        distance -= 4;
                        handler.sendEmptyMessage(MSG_SCROLL);
                    }
                }
            }, TICK_MILLIS, TICK_MILLIS);
            if (d != null) d.onStart();
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            handler.removeMessages(MSG_SCROLL);
            if (d != null) d.onStop();
        }
    }

    public void onBottomReached(boolean reached) {
        if (reached) {
            setPlaying(false);
        }
    }
}
