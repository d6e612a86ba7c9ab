/*
 * Routed screen with two tabs in a ViewPager2. The first tab is the anchor list, AnchorsFragment2,
 * which receives this fragment's own arguments. The second is SampleItemFragment. Tab titles AI主播
 * and AI样音 are supplied through MultiActionHandler. finishWithResult packs a chosen anchor type,
 * anchor id and optional template id into a Bundle, posts it as the fragment result and closes the
 * screen.
 */
package app.tts.anchors;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.uikit.controller.ViewControllerPagerAdapter;

import app.account.listener.MultiActionHandler;
import tts.anchor.sample.SampleItemFragment;

@Route(path = "/tts/anchors")
public class AnchorsFragment extends BaseKeyboardFragment {

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final int layoutId() {
        return R.layout.tts_anchors_fragment_v2;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabLayout tabLayout = view.findViewById(R.id.anchors_tab_layout);
        ViewPager2 viewPager = view.findViewById(R.id.anchors_view_pager);

        ViewControllerPagerAdapter viewPagerAdapter = new ViewControllerPagerAdapter(this);
        AnchorsFragment2 anchors = new AnchorsFragment2();
        // The anchor list opens on the tab of the sort it is given (9 is 我的收藏).
        anchors.setArguments(getArguments());
        viewPagerAdapter.addFragment(anchors);
        viewPagerAdapter.addFragment(new SampleItemFragment());
        viewPager.setAdapter(viewPagerAdapter);
        // The titles are listed in the same order as the pages added above, so the first title
        // goes with the anchor list.
        new TabLayoutMediator(tabLayout, viewPager, new MultiActionHandler(this,new String[]{"AI主播", "AI样音"}, 2)).attach();
    }

    public final void finishWithResult(int anchorType, long anchorId, Long templateId) {
        Bundle bundle = new Bundle();
        bundle.putInt("anchor_type", anchorType);
        bundle.putLong("anchor_id", anchorId);
        // When templateId is null the key is omitted rather than stored as a sentinel, so a
        // receiver must check for template_id before reading it.
        if (templateId != null) {
            bundle.putLong("template_id", templateId);
        }

        notifyFragmentResult(bundle);
        finish();
    }

}
