package app.gpt;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.home.data.ToolsMenuData;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.application.MainActivity;
import com.fenlador.uikit.controller.UINavigationFragment;

import org.robolectric.shadows.ShadowLooper;

import app.tools.menu.ToolsHomeFragment;
import app.tools.menu.ToolsMenuType;

/** The GPT tests' way in: the app's start, the tools tab, its GPT row (listed by the server's menu). */
public final class GptHome {
    public static MainActivity main;

    private GptHome() {
    }

    public static UINavigationFragment tab() {
        return (UINavigationFragment) main.pageAdapter.fragments.get(2);
    }

    /** Starts the app, opens the tools tab and taps its GPT row; signIn first stores a new account. */
    public static GptHomeFragment open(boolean signIn) {
        main = StubBackend.startMain();
        if (signIn) {
            StubBackend.signInNewUser();
        }
        main.tabBar.setSelectedItemId(com.fenlador.qingxiu.R.id.tab_tools);
        StubBackend.settle(300);
        ToolsHomeFragment tools = (ToolsHomeFragment) tab().getTopFragment();
        int gpt = -1;
        for (int i = 0; i < tools.menuAdapter.getItemCount(); i++) {
            if (((ToolsMenuData) tools.menuAdapter.getItem(i)).menu == ToolsMenuType.GPT) {
                gpt = i;
            }
        }
        RecyclerView list = tools.requireView().findViewById(R.id.home_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(gpt);
        assertNotNull("the GPT row is listed", row);
        StubBackend.tap(row.itemView);
        StubBackend.settle(300);
        return (GptHomeFragment) tab().getTopFragment();
    }

    /** Taps the view of the GPT home with that id; returns the page now on top of the tools tab. */
    public static Fragment tap(GptHomeFragment home, int id) {
        View v = home.requireView().findViewById(id);
        assertNotNull(v);
        StubBackend.tap(v);
        StubBackend.settle(200);
        return tab().getTopFragment();
    }

    /** Runs the main looper until done holds (a stream has ended), at most maxMs. */
    public static void settleUntil(java.util.function.BooleanSupplier done, long maxMs) {
        for (long t = 0; t < maxMs && !done.getAsBoolean(); t += 50) {
            StubBackend.settle(50);
        }
    }

    /** Goes back to the page below the top one. */
    public static Fragment back() {
        tab().popFragment(false);
        ShadowLooper.idleMainLooper();
        return tab().getTopFragment();
    }

    /** Lays a list out so that its rows exist, then returns the row's view. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    public static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
