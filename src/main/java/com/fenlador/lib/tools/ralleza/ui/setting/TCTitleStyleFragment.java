/*
 * Hosts the title styling panel: a tab bar over a three-page pager holding the title text, stroke
 * and font setting fragments, with swiping disabled. Child events go through TitleTextForwarder
 * and TitleStrokeForwarder to styleListener. Font selection goes through a TitleStyleTabListener
 * instance that holds this fragment. styleListener is set directly or through TCSettingFragment,
 * and while it is null, child events stop at the forwarders.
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
import app.ralleza.setting.TitleStyleTabListener;
import app.ralleza.setting.TitleTabSelectionHighlighter;

public class TCTitleStyleFragment extends BaseKeyboardFragment {
    public OnTitleStyleUpdateListener styleListener;
    /**
     * Listed in the same order as the pages added in onViewCreated; change both together.
     */
    public final String[] tabTitles = {"文字", "描边", "字体"};

    public interface OnTitleStyleUpdateListener {
        void onTitleSizeChanged(int size);
        void onTitleColorChanged(int color);
        void onStrokeWidthChanged(int width);
        void onStrokeColorChanged(int color);
        void onTitleFontChanged(Typeface typeface);
        void onTitleVisibleChanged(boolean visible);
    }

    public void setOnTitleStyleUpdateListener(OnTitleStyleUpdateListener listener) {
        this.styleListener = listener;
    }

    @Override
    public final int layoutId() {
        return R.layout.tc_title_style_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout styleTabLayout = view.findViewById(R.id.tc_style_tab_layout);
        ViewPager2 stylePagerView = view.findViewById(R.id.tc_style_view_pager2);
        // Turns off swipe paging so only tab selection moves between pages.
        stylePagerView.setUserInputEnabled(false);

        ViewControllerPagerAdapter stylePagerAdapter = new ViewControllerPagerAdapter(this);
        // Page order: text at 0, stroke at 1, font at 2.
        stylePagerAdapter.addFragment(textFragment);
        stylePagerAdapter.addFragment(strokeFragment);
        stylePagerAdapter.addFragment(fontFragment);
        stylePagerView.setAdapter(stylePagerAdapter);

        TabLayoutMediator tabMediator = new TabLayoutMediator(
                styleTabLayout, stylePagerView, new TitleStyleTabListener(this));
        tabMediator.attach();

        // A null ripple color removes the press ripple on the tabs.
        styleTabLayout.setTabRippleColor(null);
        styleTabLayout.addOnTabSelectedListener(new TitleTabSelectionHighlighter());

        textFragment.setOnTitleTextChangeListener(new TitleTextForwarder(this));
        strokeFragment.setOnStrokeUpdateListener(new TitleStrokeForwarder(this));
        fontFragment.setOnFontSettingListener(new TitleStyleTabListener(this));
    }

    /**
     * Field initializers run at construction, so these children exist before onViewCreated despite
     * being declared after it.
     */
    public final TCFontSettingFragment fontFragment = new TCFontSettingFragment();
    public final TCTitleTextSettingFragment textFragment = new TCTitleTextSettingFragment();
    public final TCTitleStrokeSettingFragment strokeFragment = new TCTitleStrokeSettingFragment();
}
