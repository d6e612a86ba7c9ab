/*
 * Serves TCNumberStyleFragment in two roles: it builds each tab's custom UITextView title for a
 * TabLayoutMediator, and it forwards font choices from the font settings to the fragment's number
 * style listener.
 */
package app.ralleza.setting;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.ralleza.ui.setting.TCFontSettingFragment;
import com.fenlador.lib.tools.ralleza.ui.setting.TCNumberStyleFragment;
import com.fenlador.uikit.widget.UITextView;

public final class NumberStyleFontListener implements TabLayoutMediator.TabConfigurationStrategy, TCFontSettingFragment.OnFontSettingListener {
    public final TCNumberStyleFragment fragment;

    public NumberStyleFontListener(TCNumberStyleFragment tCNumberStyleFragment) {
        this.fragment = tCNumberStyleFragment;
    }

    @Override
    public final void onFontChanged(Typeface typeface) {
        TCNumberStyleFragment.OnNumberStyleUpdateListener onNumberStyleUpdateListener = this.fragment.styleListener;
        // With no listener set, the font change is dropped.
        if (onNumberStyleUpdateListener != null) {
            onNumberStyleUpdateListener.onNumberFontChanged(typeface);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab b_2Var, int i) {
        // tabTitles needs an entry for every tab position, or the array lookup throws.
        String str = this.fragment.tabTitles[i];
        // Inflates the tab text layout as the custom view, which is then filled in below.
        b_2Var.setCustomView(R.layout.tc_style_tab_text_view);
        View view = b_2Var.getCustomView();
        UITextView uITextView = (UITextView) view;
        uITextView.setText(str);
        // Only tab 0 starts with its text view selected, and every other tab starts unselected.
        if (i == 0) {
            uITextView.setSelected(true);
        }
        // setCustomView also refreshes the tab view.
        b_2Var.setCustomView(uITextView);
    }
}
