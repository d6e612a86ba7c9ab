/*
 * Keeps each tab's custom UITextView selected state in step with the tab, set on select and
 * cleared on unselect, with no change on reselect. The cast expects the tab's custom view to be a
 * UITextView.
 */
package app.ralleza.setting;

import com.google.android.material.tabs.TabLayout;
import com.fenlador.uikit.widget.UITextView;

public final class TitleTabSelectionHighlighter implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * A tab without a UITextView custom view makes this cast or call throw.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        ((UITextView) tab.getCustomView()).setSelected(false);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ((UITextView) tab.getCustomView()).setSelected(true);
    }
}
