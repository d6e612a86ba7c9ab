/*
 * Top-level settings panel: a title input field above a three-page pager with keyboard, title
 * style and number style pages. Each text edit reaches inputListener through InputTextWatcher. The
 * style listeners are handed straight to the child fragments. The pager follows the soft keyboard:
 * showing the keyboard moves to the keyboard page, and hiding it from there returns to the title
 * page. Tab swiping is disabled.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlador.lib.common.base.BaseNoInsetsFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.uikit.controller.ViewControllerPagerAdapter;
import com.fenlador.uikit.widget.UIEditText;
import app.callback2.ActionDispatcher;
import app.ralleza.setting.SettingTabSelectionListener;
import app.ralleza.setting.RalleZaKeyboardFragment;

public class TCSettingFragment extends BaseNoInsetsFragment {
    public final String[] tabTitles = {"键盘", "标题", "序号"};

    public ViewPager2 viewPager;
    public UIEditText inputEditText;

    /**
     * Null until set; InputTextWatcher checks it before calling.
     */
    public OnInputListener inputListener;

    public interface OnInputListener {
        void onInputChanged(String title);
    }

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Safe to call before the view exists, because titleFragment is created with this fragment and
     * simply stores the listener.
     */
    public void setOnTitleStyleUpdateListener(
            TCTitleStyleFragment.OnTitleStyleUpdateListener listener) {
        titleFragment.setOnTitleStyleUpdateListener(listener);
    }

    public void setOnNumberStyleUpdateListener(
            TCNumberStyleFragment.OnNumberStyleUpdateListener listener) {
        numberFragment.setOnNumberStyleUpdateListener(listener);
    }

    @Override
    public final int layoutId() {
        return R.layout.tc_setting_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inputEditText = view.findViewById(R.id.tc_setting_input_et);
        inputEditText.addTextChangedListener(new InputTextWatcher(this));

        TabLayout settingTabLayout = view.findViewById(R.id.tc_setting_tab_layout);
        viewPager = view.findViewById(R.id.tc_setting_view_pager2);
        // Swipe paging is off, so pages change only through tabs or the keyboard handlers below.
        viewPager.setUserInputEnabled(false);

        ViewControllerPagerAdapter settingPagerAdapter = new ViewControllerPagerAdapter(this);
        // Page order is keyboard at 0, title at 1, number at 2, matching tabTitles; the keyboard
        // handlers rely on these indices.
        settingPagerAdapter.addFragment(keyboardFragment);
        settingPagerAdapter.addFragment(titleFragment);
        settingPagerAdapter.addFragment(numberFragment);
        viewPager.setAdapter(settingPagerAdapter);

        TabLayoutMediator tabMediator = new TabLayoutMediator(
                settingTabLayout, viewPager,
                new ActionDispatcher(this, 21));
        tabMediator.attach();

        settingTabLayout.addOnTabSelectedListener(new SettingTabSelectionListener(this));
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        // Each time the view appears, it jumps to the title page without animation, replacing
        // whichever tab was showing before.
        viewPager.setCurrentItem(1, false);
    }

    @Override
    public final boolean preferredWatchKeyboard() {
        return true;
    }

    @Override
    public final void onKeyboardShow(int keyboardHeight) {
        // The guard skips a redundant page change when the keyboard page is already current.
        if (viewPager.getCurrentItem() != 0) viewPager.setCurrentItem(0, true);
    }

    @Override
    public final void onKeyboardHide() {
        int currentItem = viewPager.getCurrentItem();
        // Returns to the title page only if the keyboard page is showing; if the number page is
        // current, it stays.
        if (currentItem == 0) viewPager.setCurrentItem(1, true);
    }

    /**
     * Created with this fragment, so the style listener setters above work before onViewCreated.
     */
    public final RalleZaKeyboardFragment keyboardFragment = new RalleZaKeyboardFragment();
    public final TCTitleStyleFragment titleFragment = new TCTitleStyleFragment();
    public final TCNumberStyleFragment numberFragment = new TCNumberStyleFragment();
}
