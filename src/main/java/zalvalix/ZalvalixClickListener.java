/*
 * Handles the clicks on the teleprompter board's controls, with action choosing the effect. 0
 * closes the activity, 1 toggles the playing flag and screen orientation, 2 flips the scrolling
 * text, 3 stops scrolling and returns to the top, and any other value opens the settings dialog
 * wired to the activity's listener.
 */
package zalvalix;

import android.view.View;
import android.widget.ScrollView;

import com.fenlador.lib.tools.zalvalix.ui.board.TPBoardActivity;
import com.fenlador.lib.tools.zalvalix.ui.setting.TPSettingFragment;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPScrollTextView;

import app.scroll.ScrollHelper;

public final class ZalvalixClickListener implements View.OnClickListener {
  public final int action;
  public final TPBoardActivity activity;

  public ZalvalixClickListener(TPBoardActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        int i = TPBoardActivity.DEFAULT_VALUE;
        activity.finish();
        return;

      case 1:
        // Playing switches to orientation 0 (landscape) and clears the flag; otherwise it sets the
        // flag and switches to 1 (portrait).
        if (this.activity.playing) {
          this.activity.playing = false;
          this.activity.setRequestedOrientation(0);
          return;

        } else {
          this.activity.playing = true;
          this.activity.setRequestedOrientation(1);
        }
        return;

      case 2:
        TPScrollTextView s = this.activity.scrollText;
        s.setFlipped(!s.flipped);
        return;

      case 3:
        ScrollHelper scroller = this.activity.scrollText.scroller;
        scroller.setPlaying(false);
        // The reference can yield null, in which case scrolling stops but the position is left
        // alone.
        View view = (ScrollView) scroller.scrollViewRef.get();
        if (view != null) {
          view.setScrollY(0);
        }
        return;

      default:
        int j = TPBoardActivity.DEFAULT_VALUE;
        TPBoardActivity ac = this.activity;
        TPSettingFragment settingFragment = new TPSettingFragment();
        // The dialog reports changes through the activity's own settings listener.
        settingFragment.setOnSettingListener(this.activity.actionListener);
        settingFragment.showDialog(ac.getSupportFragmentManager());
    }
  }
}
