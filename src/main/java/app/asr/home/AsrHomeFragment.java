/*
 * Builds the speech-recognition home screen: a two-tab header, a pager holding the link page and
 * the album page, and a task list embedded below. Tab taps and the navigation bar's more button
 * all go through TabClickListener. Its indices 0 and 1 match the pager positions set up here, and
 * index 2 opens the editor. Swiping is turned off so the pager moves only on tab taps, which keeps
 * the selected tab and the shown page in step.
 */
package app.asr.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.controller.ViewControllerPagerAdapter;
import com.fenlador.uikit.widget.UITextView;

@Route(path = "/tools/asr/home")
public class AsrHomeFragment extends BaseKeyboardFragment {
    public LinearLayout tabLayout;
    public UITextView linkTab;
    public UITextView albumTab;
    public ViewPager2 pager;

    @Override
    public int layoutId() {
        return R.layout.tools_asr_home_fragment;
    }

    @Override
    public void onNavigationBarCreated(UINavigationBar navigationBar) {
        super.onNavigationBarCreated(navigationBar);
        // Index 2 falls into TabClickListener's default branch, which pushes the editor instead of
        // switching tabs.
        navigationBar.setOnMoreListener(new TabClickListener(this, 2));
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.asr_home_tab_layout);
        linkTab = (UITextView) rootView.findViewById(R.id.asr_home_tab_link);
        albumTab = (UITextView) rootView.findViewById(R.id.asr_home_tab_album);
        // The link tab starts selected because the pager opens on its first page, which is the
        // link page.
        linkTab.setSelected(true);
        linkTab.setOnClickListener(new TabClickListener(this, 0));
        albumTab.setOnClickListener(new TabClickListener(this, 1));

        ViewPager2 viewPager = (ViewPager2) rootView.findViewById(R.id.asr_home_view_pager2);
        // 禁止滑动
        viewPager.setUserInputEnabled(false);
        ViewControllerPagerAdapter adapter = new ViewControllerPagerAdapter(AsrHomeFragment.this);
        AsrLinkFragment linkFragment = new AsrLinkFragment();
        AsrAlbumFragment albumFragment = new AsrAlbumFragment();
        // The order of adding sets the page positions, link at 0 and album at 1, and
        // TabClickListener relies on this.
        adapter.addFragment(linkFragment);
        adapter.addFragment(albumFragment);
        viewPager.setAdapter(adapter);
        this.pager = viewPager;

        AsrTaskFragment taskFragment = new AsrTaskFragment();
        this.addChild(taskFragment, R.id.asr_home_task_container);
    }
}
