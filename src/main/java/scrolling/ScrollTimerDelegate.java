package scrolling;

import android.view.View;

import com.fenlador.lib.tools.zalvalix.ui.widget.TPScrollTextView;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPScrollTimer$Delegate;

/**
 * Hides the start button while the text scrolls and shows it again when scrolling stops.
 */
public final class ScrollTimerDelegate implements TPScrollTimer$Delegate {
    public final TPScrollTextView view;

    public ScrollTimerDelegate(TPScrollTextView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.startButton.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        view.startButton.setVisibility(View.VISIBLE);
    }
}
