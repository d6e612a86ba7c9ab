/*
 * Counts each click on a message's text and posts a task, built from this listener and the view,
 * to run 300 ms later on the Handler of the thread that created the listener.
 */
package app.ui.chat;

import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.motion.widget.c0_2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final ChatMessageViewHolder holder;
    public int clickCount;
    public final Handler handler;

    public DebouncedClickListener(ChatMessageViewHolder holder) {
        this.holder = holder;
        this.clickCount = 0;
        this.handler = new Handler();
    }

    public final void scheduleClick(View view) {
        this.clickCount++;
        this.handler.postDelayed(new c0_2(13, this, view), 300L);
    }

    @Override
    public final void onClick(View view) {
        this.scheduleClick(view);
    }
}
