/*
 * Click handler for the floating board's buttons, with the behaviour chosen by the action passed
 * in. Action 0 flips the board's landscape flag and rotates the card to match. When the board is
 * attached as a window, it also swaps that window's width and height before requesting layout. Any
 * other action pauses the scrolling text and returns its scroll view to the top.
 */
package zalvalix.pip;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.fenlador.lib.tools.zalvalix.ui.pip.TPPipBoardView;

/**
 * Floating board buttons: 0 turns the card by 90 degrees, 1 stops the text and rewinds it.
 */
public final class BoardClickListener implements View.OnClickListener {
    public final TPPipBoardView boardView;
    public final int action;

    public BoardClickListener(TPPipBoardView boardView, int action) {
        this.boardView = boardView;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                boardView.isLandscape = !boardView.isLandscape;
                boardView.cardView.setRotation(boardView.isLandscape ? 90 : 0);
                // The window turns with the card, so the rotated card still fills it.
                if (boardView.getParent() != null && boardView.getLayoutParams() instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) boardView.getLayoutParams();
                    // Width and height are swapped through a temporary, so a 600 by 300 window
                    // becomes 300 by 600, matching a card turned by 90 degrees.
                    int width = params.width;
                    params.width = params.height;
                    params.height = width;
                    WindowManager windowManager = (WindowManager) boardView.getContext().getSystemService(Context.WINDOW_SERVICE);
                    // The getParent and instanceof checks above ensure this update runs only for a
                    // board that is attached with window layout params.
                    windowManager.updateViewLayout(boardView, params);
                }
                boardView.requestLayout();
                break;
            }
            default: {
                boardView.scrollText.scroller.setPlaying(false);
                // The reference can return null once the scroll view is gone, so the reset to the
                // top is guarded.
                ScrollView scrollView = boardView.scrollText.scroller.scrollViewRef.get();
                if (scrollView != null) scrollView.setScrollY(0);
                break;
            }
        }
    }
}
