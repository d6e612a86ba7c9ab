package scrolling;

import android.view.View;

import com.fenlador.lib.tools.zalvalix.ui.widget.TPScrollTextView;

/**
 * 0 is the start button, 1 a tap on the text; both start or stop the auto-scroll.
 */
public final class ScrollClickListener implements View.OnClickListener {
    public final TPScrollTextView view;
    public final int action;

    public ScrollClickListener(TPScrollTextView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        view.scroller.setPlaying(!view.scroller.playing);
    }
}
