/*
 * Acts both as a tab-title builder for a TabLayoutMediator and as an alert-dialog action, choosing
 * its behaviour by the kind given at construction. Each branch casts the target and data to the
 * types it expects, so the caller must pair them correctly. Tab configuration takes a
 * LoginFragment or an AnchorsFragment with a String array of titles. A dialog action takes a
 * PresetOrderFragment or an AboutFragment with a String. A mismatched pair fails with
 * ClassCastException when the callback fires.
 */
package app.account.listener;

import android.content.res.ColorStateList;
import android.widget.TextView;

import app.about.AboutFragment;
import app.logging.CommonUtils;
import app.logging.ListUtils;
import app.tts.anchors.AnchorsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlador.lib.account.R;
import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;
import app.ui.payment.PresetOrderFragment;
import theme.colors.ThemeColors;

import java.io.Serializable;

public final class MultiActionHandler implements TabLayoutMediator.TabConfigurationStrategy, UIAlertDialog$ActionHandler {
    /**
     * In onConfigureTab, 0 selects the login tabs and any other value selects the anchors tabs. In
     * onAction, 1 selects the preset-order branch and any other value selects the branch that
     * hands the string to ListUtils.open.
     */
    public final int kind;
    public final Object target;
    public final Serializable data;

    public MultiActionHandler(Object obj, Serializable serializable, int kind) {
        this.kind = kind;
        this.target = obj;
        this.data = serializable;
    }

    // Configures each tab with a custom TextView title.
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int kind = this.kind;
        Serializable serializable = this.data;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                LoginFragment loginFragment = (LoginFragment) obj;
                // The titles array is indexed by tab position, so it needs at least as many
                // entries as the mediator creates tabs, or this throws
                // ArrayIndexOutOfBoundsException.
                String[] titles = (String[]) serializable;
                boolean bool = LoginFragment.agreementChecked;
                loginFragment.getClass();
                TextView textView = new TextView(loginFragment.getContext());
                textView.setText(titles[position]);
                // Two-row color list: the first row uses the accent color for the selected state,
                // and the second row supplies ui_color_333 for the other listed state. Both colors
                // are read from the application's resources, not the fragment's context.
                textView.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[]{-16842913}}, new int[]{UIApplication.getInstance().getResources().getColor(R.color.accent), UIApplication.getInstance().getResources().getColor(R.color.ui_color_333)}));
                textView.setGravity(17);
                textView.setTextSize(14.0f);
                textView.setBackground(null);
                // A custom view replaces the tab's default text. TabFontStyleListener in this
                // package finds this TextView through getCustomView and toggles its bold style.
                tab.setCustomView(textView);
                return;
            }
            default: {
                AnchorsFragment anchorsFragment = (AnchorsFragment) obj;
                String[] titles2 = (String[]) serializable;
                anchorsFragment.getClass();
                String str = titles2[position];
                TextView textView2 = new TextView(anchorsFragment.getContext());
                textView2.setText(str);
                // Unlike the login branch, colors come from ThemeColors using the fragment's
                // context, with ui_color_666 and accent passed in that order.
                textView2.setTextColor(ThemeColors.createColorStateList(anchorsFragment.getContext(), com.fenlador.lib.tts.R.color.ui_color_666, com.fenlador.lib.tts.R.color.accent));
                textView2.setGravity(17);
                textView2.setTextSize(14.0f);
                textView2.setBackground(null);
                tab.setCustomView(textView2);
                return;
            }
        }
    }

    @Override
    public final void onAction() {
        int kind = this.kind;
        Serializable serializable = this.data;
        Object obj = this.target;
        switch (kind) {
            case 1: {
                PresetOrderFragment noteTarget = (PresetOrderFragment) obj;
                String str = (String) serializable;
                noteTarget.getClass();
                // The fragment and string are wrapped in a c0_2 built with 4 and run through
                // CommonUtils.runOnMainThread.
                CommonUtils.runOnMainThread(new androidx.constraintlayout.motion.widget.c0_2(4, noteTarget, str));
                return;
            }
            default: {
                AboutFragment aboutFragment = (AboutFragment) obj;
                String str2 = (String) serializable;
                int defaultValue = AboutFragment.DEFAULT_VALUE;
                // The string goes straight to ListUtils.open with the fragment's context; nothing
                // here checks it for null or emptiness.
                ListUtils.open(aboutFragment.getContext(), str2);
                return;
            }
        }
    }
}
