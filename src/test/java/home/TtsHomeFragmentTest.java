/*
 * Drives the home tab of the main activity under Robolectric against a stub backend started once
 * for the class. Each test starts the main activity, waits, and takes the home fragment from the
 * top of the first tab's navigation stack. The helpers lay out a RecyclerView so a row's holder
 * exists, tap the row or one of its child views, and then run the main looper so the click's
 * navigation has finished before the assertions run. One test walks the menu and the anchor play
 * and use controls; the other shrinks the page size to check paging and then taps a web banner.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.common.ui.QXWebFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.multi.TtsMultiVoiceFragment;
import com.fenlador.lib.tts.viewmodel.BannerBean;
import com.fenlador.lib.tts.viewmodel.TtsAnchorItemBean;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSearchReq;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.application.MainActivity;
import com.fenlador.uikit.controller.UINavigationFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.tts.TtsEditorFragment;
import app.tts.anchors.AnchorDetailsDialog;
import prilator.VipFragment;
import tts.task.ui.TtsTaskFragment;

/** Home tab: banners, the four menu items, the recommended anchors (paging, play, use). */
@RunWith(RobolectricTestRunner.class)
public class TtsHomeFragmentTest {

    /**
     * Runs once for the whole class because both tests talk to the same stub backend; each test
     * still builds its own activity.
     */
    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    static UINavigationFragment homeTab(MainActivity main) {
        // The home tab is the first page of the activity's pager adapter, so the cast fails if
        // that page order changes.
        return (UINavigationFragment) main.pageAdapter.fragments.get(0);
    }

    static void click(RecyclerView list, int position, int viewId) {
        // RecyclerView binds holders only during layout, so measuring and laying out at 1080 by
        // 4000 pixels makes the first rows reachable. A row beyond that height still gives a null
        // holder and fails the assertion.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        // A viewId of 0 taps the whole row; any other id taps that child inside the row, such as
        // the play or use control.
        StubBackend.tap((viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)));
        ShadowLooper.idleMainLooper();
    }

    static Fragment back(UINavigationFragment tab) {
        // Pops without animation and then runs the looper, so the fragment returned is the page
        // underneath rather than the one being removed.
        tab.popFragment(false);
        ShadowLooper.idleMainLooper();
        return tab.getTopFragment();
    }

    @Test
    public void menuAnchorsAndUse() {
        MainActivity main = StubBackend.startMain();
        StubBackend.settle(500);
        UINavigationFragment tab = homeTab(main);
        TtsHomeFragment home = (TtsHomeFragment) tab.getTopFragment();
        // The stub backend answers with two banners and six anchors, and the paging test relies on
        // the same six.
        assertEquals(2, home.viewModel.getBanner().getValue().size());
        assertEquals(6, home.anchorAdapter.getItemCount());
        RecyclerView anchors = home.requireView().findViewById(R.id.tts_home_recycler_view);
        click(anchors, 0, 0);
        assertEquals("晓晓", ((TextView) anchors.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.anchor_cell_name_tv)).getText().toString());

        // the menu: single voice, multi voice, works, VIP
        RecyclerView menu = home.requireView().findViewById(R.id.tts_home_menu_rv);
        Class<?>[] pages = {TtsEditorFragment.class, TtsMultiVoiceFragment.class, TtsTaskFragment.class, VipFragment.class};
        for (int i = 0; i < 4; i++) {
            click(menu, i, 0);
            assertEquals(pages[i], tab.getTopFragment().getClass());
            // Each menu page is popped before the next tap, so every index is tapped from the home
            // page.
            assertEquals(home, back(tab));
        }

        // play shows the anchor's details sheet with its emotion templates
        TtsAnchorItemBean second = (TtsAnchorItemBean) home.anchorAdapter.items.get(1);
        click(anchors, 1, R.id.anchor_cell_play_iv);
        StubBackend.settle(300);
        // The details sheet is taken as the first child fragment of home, so no other child
        // fragment may be showing at this point.
        AnchorDetailsDialog details = (AnchorDetailsDialog) home.getChildFragmentManager().getFragments().get(0);
        assertEquals(second.name, details.nameView.getText().toString());
        assertTrue(details.emotionAdapter.getItemCount() > 0);
        details.dismiss();
        ShadowLooper.idleMainLooper();

        // use: the editor with that anchor
        click(anchors, 1, R.id.anchor_cell_use_tv);
        StubBackend.settle(300);
        TtsEditorFragment editor = (TtsEditorFragment) tab.getTopFragment();
        assertEquals(second.id, editor.anchorId);
        assertEquals(second.name, editor.nameView.getText().toString());
    }

    @Test
    public void pagingRefreshAndBannerTap() {
        MainActivity main = StubBackend.startMain();
        StubBackend.settle(500);
        UINavigationFragment tab = homeTab(main);
        TtsHomeFragment home = (TtsHomeFragment) tab.getTopFragment();
        // pages of 4: a refresh shows 4, loading more brings the other 2 and ends paging
        ((TtsAnchorSearchReq) home.anchorPresenter.request).pageSize = 4;
        new HomeBannerHandler(home).onRefresh(null);
        StubBackend.settle(300);
        assertEquals(4, home.anchorAdapter.getItemCount());
        assertTrue(home.anchorPresenter.hasMore);
        new HomeBannerHandler(home).onLoadMore(null);
        StubBackend.settle(300);
        assertEquals(6, home.anchorAdapter.getItemCount());
        assertEquals(false, home.anchorPresenter.hasMore);

        // a web banner opens its page on the tab
        BannerBean web = home.viewModel.getBanner().getValue().get(1);
        assertEquals(1, web.linkType);
        com.youth.banner.Banner banner = home.requireView().findViewById(R.id.tts_home_banner);
        // getRealPosition maps a pager position back to a banner index. After item 2 is selected
        // without smooth scrolling, the loop taps whichever laid-out holder maps to index 1, which
        // is the web banner.
        banner.setCurrentItem(2, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 338);
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = pages.getChildViewHolder(pages.getChildAt(i));
            if (home.bannerAdapter.getRealPosition(holder.getAdapterPosition()) == 1) {
                StubBackend.tap(holder.itemView);
                break;
            }
        }
        ShadowLooper.idleMainLooper();
        assertEquals(QXWebFragment.class, tab.getTopFragment().getClass());
    }
}
