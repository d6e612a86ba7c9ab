/*
 * Hosts the app's main screen: a four-tab bottom bar over a ViewPager2 whose pages are navigation
 * controllers, one per tab. onContentReady builds the pages in a fixed order, and
 * onNavigationItemSelected maps each tab's menu id to that same pager position. Back presses go
 * first to the current tab's navigation stack; only when it declines does a second press within
 * two seconds finish the activity. onCreate rescales display density before the base class runs,
 * and every onResume queues a version-upgrade check.
 */
package com.fenlador.qingxiu.application;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.logging.ToastUtils;

import com.google.android.material.navigation.NavigationBarView;
import com.fenlador.lib.common.api.ApiCommon;
import com.fenlador.lib.common.base.BaseActivity;
import com.fenlador.qingxiu.R;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.controller.IBottomNavigationBar;
import com.fenlador.uikit.controller.UINavigationFragment;
import com.fenlador.uikit.controller.UIViewController;
import com.fenlador.uikit.controller.ViewControllerPagerAdapter;
import com.fenlador.uikit.widget.UITabBar;

import home.TtsHomeFragment;

import upgrade.UpgradeSuccessHandler;

import app.tools.menu.ToolsHomeFragment;

import tts.anchor.sample.AnchorSampleFragment;

import mine.MineFragment;

import app.callback.MultiCallbackHandler;

public class MainActivity extends BaseActivity implements IBottomNavigationBar, NavigationBarView.OnItemSelectedListener {

    @Override
    public final int getLayoutRes() {
        // This layout must provide the tab_bar and view_pager ids that onContentReady looks up.
        return R.layout.cl_main;
    }

    public UITabBar tabBar;
    public ViewPager2 viewPager;
    /**
     * Created with the activity, but it only receives its pages in onContentReady, before
     * setAdapter is called.
     */
    public final ViewControllerPagerAdapter pageAdapter = new ViewControllerPagerAdapter(this);

    @Override
    public final void onContentReady() {

        tabBar = findViewById(R.id.tab_bar);
        // A null tint list makes the bar draw each icon in its own colors rather than tinting it.
        tabBar.setItemIconTintList(null);
        tabBar.setOnItemSelectedListener(this);

        viewPager = findViewById(R.id.view_pager);
        // Swiping is disabled, so only the tab bar changes pages.
        viewPager.setUserInputEnabled(false);
        // The pager neither saves nor restores its own state, so a recreated activity starts again
        // from the pages built below.
        viewPager.setSaveEnabled(false);

        // 首页
        UIViewController homeVc = UINavigationFragment.withRoot(new TtsHomeFragment());
        // Passes this activity, as IBottomNavigationBar, to the page. The order of the addFragment
        // calls fixes positions 0 to 3, which onNavigationItemSelected must match.
        homeVc.setupBottomBar(this);
        pageAdapter.addFragment(homeVc);

        // 样音中心
        UIViewController soundCenterVc = UINavigationFragment.withRoot(new AnchorSampleFragment());
        soundCenterVc.setupBottomBar(this);
        pageAdapter.addFragment(soundCenterVc);

        // 工具中心
        UIViewController toolsIndexVc = UINavigationFragment.withRoot(new ToolsHomeFragment());
        toolsIndexVc.setupBottomBar(this);
        pageAdapter.addFragment(toolsIndexVc);

        // 个人中心
        UIViewController mineVc = UINavigationFragment.withRoot(new MineFragment());
        mineVc.setupBottomBar(this);
        pageAdapter.addFragment(mineVc);

        // The adapter is attached only after all four pages are added, so the pager starts with
        // the full set.
        viewPager.setAdapter(pageAdapter);
        // 保留所有页面
        viewPager.setOffscreenPageLimit(pageAdapter.getItemCount());
    }

    @Override
    public final int getContentHeight() {
        // Reports the tab bar's height. It is 0 before onContentReady has assigned tabBar, and
        // also before the bar has been measured.
        View view = getContentView();
        return view == null ? 0 : view.getMeasuredHeight();
    }

    @Override
    public final View getContentView() {
        return tabBar;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Any menu id not listed below leaves position at 0, the home page.
        int position = 0;
        switch (item.getItemId()) {
            case R.id.tab_home:
                position = 0;
                break;
            case R.id.tab_sound_center:
                position = 1;
                break;
            case R.id.tab_tools:
                position = 2;
                break;
            case R.id.tab_mine:
                position = 3;
                break;
        }
        // Passing false jumps straight to the page without a scroll animation; returning true lets
        // the bar mark the item as selected.
        viewPager.setCurrentItem(position, false);
        return true;
    }

    @Override
    public final void onBackPressed() {
        int index = viewPager.getCurrentItem();
        // The cast requires every page to be a UINavigationFragment; the adapter's list index
        // equals the pager position.
        UINavigationFragment fgmt = (UINavigationFragment) pageAdapter.fragments.get(index);
        if (fgmt.onBackPressed()) {
            return;
        }

        // Example: lastBackTime is 0 and the first press comes at 10000 ms, so the gap is over
        // 2000, the time is recorded and the toast shows. A press at 11500 ms has a gap of 1500,
        // so lastBackTime resets to 0 and the activity finishes.
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastBackTime > 2000L) {
            this.lastBackTime = currentTime;
            currentTime = 0L;
        } else {
            this.lastBackTime = 0L;
            currentTime = 1L;
        }
        // currentTime is reused as a flag here: 1 means exit, 0 means show the toast.
        boolean temp = currentTime != 0;
        if (temp) {
            this.finish();
        } else {
            ToastUtils.show("再按一次，退出应用");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the rescaled metrics are already in place for any work the
        // base class does.
        initScreenSize();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Queued again on every resume, not only the first one.
        MultiCallbackHandler.enqueue(ApiCommon.api.getVersionUpgrade(), false, new UpgradeSuccessHandler(this, 4));
    }

    /**
     * Rewrites density, scaledDensity and densityDpi so that 375 dp spans the screen width in
     * portrait, or its height in landscape. Example: 1080 px wide in portrait gives scale 2.88 and
     * dpi (int) 460.8 = 460. Because scaledDensity is set equal to density, sp sizes match dp and
     * the user's font-scale setting no longer applies.
     */
    private void initScreenSize() {
        // 获取手机屏幕的Density和Dpi
        DisplayMetrics dm = UIApplication.getInstance().getResources().getDisplayMetrics();
        float _scaledDensity = dm.scaledDensity;
        Display display = getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        boolean isLandscape = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        // 以 375 宽度为基准适配屏幕密度
        float scale = isLandscape ? dm.heightPixels / 375f : dm.widthPixels / 375f;
        int dpi = (int) (160 * scale);
        dm.density = scale;
        dm.scaledDensity = scale;
        dm.densityDpi = dpi;
        // The activity's resources are updated as well as the application's, so views inflated
        // here use the same scale.
        DisplayMetrics activityDm = getResources().getDisplayMetrics();
        float _activityScaledDensity = activityDm.scaledDensity;
        activityDm.density = scale;
        activityDm.scaledDensity = scale;
        activityDm.densityDpi = dpi;

    }
}
