/*
 * Bottom-sheet login screen that puts password and phone login pages in a two-tab pager, plus a
 * third-party login child fragment in the login_third_fragment container. Each of the three pages
 * gets a LoginSuccessForwarder tagged 0, 1 or 2. handleLoginSuccess closes the sheet and, when the
 * result carries no phone number, posts a PhoneSetAction for the host activity 300 ms later. The
 * static agreementChecked flag is reset on every view creation and copied into the pages'
 * checkboxes when they appear.
 */
package com.fenlador.lib.account.ui.fragment;

import app.logging.CommonUtils;
import app.logging.StringUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlador.lib.account.R;
import com.fenlador.lib.account.viewmodel.LoginResultDTO;
import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.uikit.controller.ViewControllerPagerAdapter;

import app.account.listener.LoginSuccessForwarder;
import app.account.listener.MultiActionHandler;
import app.account.listener.TabFontStyleListener;
import screen.ScreenUtils;

/**
 * @description 登录主页面
 */
@Route(path = "/account/login")
public class LoginFragment extends BaseBottomSheetFragment {

    /**
     * 全局协议勾选状态，使用 static 在所有登录子 Fragment 间共享
     */
    public static boolean agreementChecked = false;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 重置全局协议勾选状态
        agreementChecked = false;

        TabLayout tabLayout = view.findViewById(R.id.login_tab_layout);
        ViewPager2 pager = view.findViewById(R.id.login_view_pager2);

        ViewControllerPagerAdapter adapter = new ViewControllerPagerAdapter(this);
        PasswordLoginFragment passwordLoginFragment = new PasswordLoginFragment();
        passwordLoginFragment.setOnLoginSuccessListener(new LoginSuccessForwarder(this, 0));
        PhoneLoginFragment phoneLoginFragment = new PhoneLoginFragment();
        phoneLoginFragment.setOnLoginSuccessListener(new LoginSuccessForwarder(this, 1));

        adapter.addFragment(passwordLoginFragment);
        adapter.addFragment(phoneLoginFragment);

        pager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tabs.
        pager.setUserInputEnabled(false);

        String[] tabs = new String[]{"密码登录", "手机登录"};
        // Titles are given by position, and the array order matches the adapter order: 0 is
        // password, 1 is phone.
        new TabLayoutMediator(tabLayout, pager, new MultiActionHandler(this, tabs, 0)).attach();
        tabLayout.addOnTabSelectedListener(new TabFontStyleListener());

        FragmentManager childFragmentManager = getChildFragmentManager();
        // A child restored by the FragmentManager after recreation is reused instead of being
        // added twice; the listener is set either way because a restored instance starts with
        // none.
        ThirdPartyLoginFragment thirdFragment = (ThirdPartyLoginFragment) childFragmentManager.findFragmentById(R.id.login_third_fragment);
        if (thirdFragment == null) {
            thirdFragment = new ThirdPartyLoginFragment();
            // commitNowAllowingStateLoss attaches the fragment synchronously and does not throw if
            // state has already been saved.
            childFragmentManager.beginTransaction().add(R.id.login_third_fragment, thirdFragment).commitNowAllowingStateLoss();
        }
        thirdFragment.setOnLoginSuccessListener(new LoginSuccessForwarder(this, 2));
    }

    /**
     * @description 登录成功后处理，然后关闭
     */
    public static void handleLoginSuccess(LoginFragment fragment, LoginResultDTO result) {
        if (StringUtils.isEmpty(result.phone)) {
            // The activity is read before dismiss runs, while the fragment is still attached;
            // dismiss itself happens at once, so the sheet closes before the delayed phone-set
            // step.
            FragmentActivity activity = fragment.getActivity();
            CommonUtils.postDelayed(300L, new PhoneSetAction(activity));
        }
        fragment.dismiss();
    }

    @Override
    public final int getPeekHeight() {
        Context context = requireContext();
        // Example: a 2400 px tall screen at density 3 gives 2400 − 192 = 2208 px.
        return ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(context, 64);
    }

    @Override
    public final int layoutId() {
        return R.layout.account_fragment_login;
    }

    /**
     * @description 登录成功监听器
     */
    public interface OnLoginSuccessListener {
        void onLoginSuccess(LoginResultDTO data);
    }
}
