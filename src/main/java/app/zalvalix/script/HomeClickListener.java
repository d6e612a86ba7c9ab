/*
 * Click listener for the two home buttons, chosen by the action code. Code 0 pushes a new
 * ScriptAddFragment onto the navigation stack, and any other code pushes a new AsrHomeFragment.
 * HomeFragment passes 0 for the add button and 1 for the import button, and each click pushes a
 * fresh page.
 */
package app.zalvalix.script;

import android.view.View;

import app.asr.home.AsrHomeFragment;
import com.fenlador.uikit.controller.UIViewController;
import lorromex.ScriptAddFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public HomeClickListener(HomeFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                int defaultValue = HomeFragment.DEFAULT_MODE;
                ScriptAddFragment newFragment = new ScriptAddFragment();
                this.fragment.requireNavigationFragment().pushFragment(newFragment);
                break;
            }
            default: {
                int defaultValue = HomeFragment.DEFAULT_MODE;
                // This branch pushes through the navigation of the fragment's self() controller
                // rather than through the fragment itself.
                UIViewController self = this.fragment.self();
                AsrHomeFragment newFragment = new AsrHomeFragment();
                self.requireNavigationFragment().pushFragment(newFragment);
                break;
            }
        }
    }
}
