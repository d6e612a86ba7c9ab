package app.inspiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.model.GptInspirationItemBean;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.gpt.GptHome;
import app.gpt.GptHomeFragment;
import stubserver.StubServer;

/** Job 4: the inspiration templates from the GPT home: the grid (cached), a tap opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class InspirationFragmentTest {

    static StubServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @Test
    public void cachedGridThenServerPageThenEditor() throws Exception {
        GptHomeFragment home = GptHome.open(true);
        // an earlier visit's page 1 shows at once, the server's page replaces it
        UserDefaults.put("INSPIRATION_CACHE", "[{\"code\":\"old\",\"title\":\"旧模板\"}]");
        InspirationFragment grid;
        // the stub server answers only after this block (it serves one request at a time, under this lock)
        Field api = StubServer.class.getDeclaredField("api");
        api.setAccessible(true);
        synchronized (api.get(server)) {
            StubBackend.tap(home.requireView().findViewById(R.id.gpt_home_menu_inspiration));
            StubBackend.settle(100);
            grid = (InspirationFragment) GptHome.tab().getTopFragment();
            assertEquals(1, grid.adapter.getItemCount());
            assertEquals("旧模板", ((GptInspirationItemBean) grid.adapter.getItem(0)).title);
        }
        StubBackend.settle(400);
        assertEquals(5, grid.adapter.getItemCount());
        assertTrue(UserDefaults.getString("INSPIRATION_CACHE").contains("title_maker"));
        LabelViewHolder cell = (LabelViewHolder) grid.listView.getChildViewHolder(GptHome.row(grid.listView, 1));
        assertEquals("短视频脚本", cell.inspirationTitle.getText().toString());

        StubBackend.tap(cell.itemView);
        StubBackend.settle(200);
        InspirationEditFragment editor = (InspirationEditFragment) GptHome.tab().getTopFragment();
        assertEquals("video_script", editor.item.code);
        assertEquals("0/500", editor.inputLengthText.getText().toString());
    }
}
