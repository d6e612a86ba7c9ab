/*
 * Hosts the number styling panel: a tab bar over a three-page pager holding the number text,
 * stroke and font setting fragments. Swiping is disabled, so pages change only through the tabs.
 * The child fragments report to forwarders that hold this fragment, and the forwarders pass each
 * change to styleListener. That listener is set directly or through TCSettingFragment. Events from
 * the children reach the outside only when styleListener is non-null.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.uikit.controller.ViewControllerPagerAdapter;
import app.ralleza.setting.FontTabSelectionHighlighter;
import app.ralleza.setting.NumberStyleFontListener;

public class TCNumberStyleFragment extends BaseKeyboardFragment {
    public OnNumberStyleUpdateListener styleListener;
    /**
     * Listed in the same order as the pages added in onViewCreated; change both together.
     */
    public final String[] tabTitles = {"数字", "描边", "字体"};

    public interface OnNumberStyleUpdateListener {
        void onNumberSizeChanged(int size);

        void onNumberColorChanged(int color);

        void onNumberStrokeWidthChanged(int width);

        void onNumberStrokeColorChanged(int color);

        void onNumberFontChanged(Typeface typeface);

        void onNumberVisibleChanged(boolean visible);

        void onNumberSpacingChanged(int space);
    }

    public void setOnNumberStyleUpdateListener(OnNumberStyleUpdateListener listener) {
        this.styleListener = listener;
    }

    @Override
    public final int layoutId() {
        return R.layout.tc_number_style_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout styleTabLayout = view.findViewById(R.id.tc_style_tab_layout);
        ViewPager2 stylePagerView = view.findViewById(R.id.tc_style_view_pager2);
        // Turns off swipe paging so only tab selection moves between pages.
        stylePagerView.setUserInputEnabled(false);

        ViewControllerPagerAdapter stylePagerAdapter = new ViewControllerPagerAdapter(this);
        // Page order: number text at 0, stroke at 1, font at 2.
        stylePagerAdapter.addFragment(numberTextFragment);
        stylePagerAdapter.addFragment(numberStrokeFragment);
        stylePagerAdapter.addFragment(fontFragment);
        stylePagerView.setAdapter(stylePagerAdapter);

        TabLayoutMediator tabMediator = new TabLayoutMediator(
                styleTabLayout, stylePagerView, new NumberStyleFontListener(this));
        tabMediator.attach();

        // A null ripple color removes the press ripple on the tabs.
        styleTabLayout.setTabRippleColor(null);
        styleTabLayout.addOnTabSelectedListener(new FontTabSelectionHighlighter());

        // Re-registered each time the view is created, so the children always point at forwarders
        // for this fragment.
        numberTextFragment.setOnTitleTextChangeListener(new NumberTextForwarder(this));
        numberStrokeFragment.setOnStrokeUpdateListener(new NumberStrokeForwarder(this));
        fontFragment.setOnFontSettingListener(new NumberStyleFontListener(this));
    }

    /**
     * Field initializers run at construction, so these children exist before onViewCreated uses
     * them even though they are declared after it.
     */
    public final TCFontSettingFragment fontFragment = new TCFontSettingFragment();
    public final TCNumberTextSettingFragment numberTextFragment = new TCNumberTextSettingFragment();
    public final TCTitleStrokeSettingFragment numberStrokeFragment = new TCTitleStrokeSettingFragment();
}
