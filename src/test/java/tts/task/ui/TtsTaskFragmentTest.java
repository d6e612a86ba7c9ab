/*
 * Robolectric tests drive the works list (TtsTaskFragment) through the app's own launch path,
 * where SplashActivity's next started intent builds MainActivity and a home menu cell opens the
 * list, whose rows are loaded from StubServer. Before each test a new user signs in and adds two
 * works, so every test starts from the same two rows. The public static helpers main, top,
 * openHomeMenu and await hold no state of their own, so other test classes can call them to reach
 * a screen the way a person does. The tests cover the option sheet, the route from the mine tab,
 * playback in the detail page, deleting (cancelled, done and failing) and the download and music
 * exports, whose files are measured with ffprobe.
 */
package tts.task.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.tts.ui.task.TtsTaskOptionDialog;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.application.MainActivity;
import com.fenlador.qingxiu.application.SplashActivity;
import com.fenlador.uikit.controller.UINavigationFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import stubserver.StubServer;

/** Works list (home menu "配音作品"): rows from the stub server, the option sheet, details, delete. */
@RunWith(RobolectricTestRunner.class)
public class TtsTaskFragmentTest {

    /**
     * StubBackend.start runs once for the class; the per-test user and works are set up in signIn.
     */
    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /**
     * Runs before each test, so each test sees a freshly signed-in user who owns exactly the two
     * works added here.
     */
    @Before
    public void signIn() {
        UserDefaults.setAgreementAgreed(true);
        StubBackend.signInNewUser();
        // Set to 0 before the works are added; the row test expects the state 已完成 as soon as the
        // list loads.
        StubServer.taskDelayMs = 0;
        // Work i gets title 作品i and bgmId i, so 作品0 has bgmId 0 and 作品1 has bgmId 1; the list
        // shows the newest first, so row 0 is 作品1 and row 1 is 作品0, the work the tests treat as
        // having no background music.
        for (int i = 0; i < 2; i++) {
            JsonObject req = new JsonObject();
            req.addProperty("templateId", 11);
            req.addProperty("text", "第" + i + "个作品的配音内容");
            req.addProperty("title", "作品" + i);
            req.addProperty("bgmId", i);
            // The 200 checked is the status inside the response's data object, not the HTTP
            // status.
            assertEquals(200, StubBackend.api("POST", "/api/tts/task/add", req)
                    .getAsJsonObject("data").get("status").getAsInt());
        }
    }

    /**
     * Builds SplashActivity from the launcher intent, idles the looper so its posted work runs and
     * it starts its next activity, then builds MainActivity from that very intent so its extras
     * arrive as in a real launch.
     */
    public static MainActivity main() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenlador.qingxiu");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * The last fragment of the child fragment manager is the page on top of the navigation stack;
     * an empty list throws IndexOutOfBoundsException.
     */
    public static Fragment top(UINavigationFragment page) {
        List<Fragment> fragments = page.getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Taps the home tab's menu cell with the given id (2 multi voice, 4 works), as a person does. */
    public static Fragment openHomeMenu(MainActivity main, int id) {
        // Page 0 of the pager is the home tab's navigation fragment.
        UINavigationFragment page = (UINavigationFragment) main.pageAdapter.fragments.get(0);
        home.TtsHomeFragment home = (home.TtsHomeFragment) top(page);
        RecyclerView menu = home.requireView().findViewById(R.id.tts_home_menu_rv);
        // A RecyclerView creates view holders only during layout; without this measure and layout
        // findViewHolderForAdapterPosition gives null and the tap fails.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 400);
        // Every cell whose id matches is tapped; with no match nothing is tapped and the home page
        // itself is returned.
        for (int i = 0; i < home.menuAdapter.getItemCount(); i++) {
            if (((com.fenlador.lib.tts.ui.home.HomeMenuBean) home.menuAdapter.getItem(i)).id == id) {
                StubBackend.tap(menu.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        StubBackend.settle(600);
        return top(page);
    }

    /** Runs the main looper until the condition holds (at most 5 s): the first requests of a run are slow. */
    public static void await(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each 100 ms step and the loop gives up after 50 steps
        // (50 × 100 = 5000 ms) without failing, so callers assert on the result themselves.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            StubBackend.settle(100);
        }
    }

    static TtsTaskFragment openWorks(MainActivity main) {
        // Menu id 4 is the works cell; waiting for the first row means the list request has
        // finished.
        TtsTaskFragment works = (TtsTaskFragment) openHomeMenu(main, 4);
        await(() -> works.listAdapter.getItemCount() > 0);
        return works;
    }

    /**
     * Lays the list out at 1080×1920 so both rows have holders, taps a row and looks for the
     * option sheet among the list's child fragments; gives null when no sheet was added, which
     * callers assert against.
     */
    static TtsTaskOptionDialog options(TtsTaskFragment works, int row) {
        works.recyclerView.measure(0, 0);
        works.recyclerView.layout(0, 0, 1080, 1920);
        StubBackend.tap(works.recyclerView.findViewHolderForAdapterPosition(row).itemView);
        ShadowLooper.idleMainLooper();
        for (Fragment f : works.getChildFragmentManager().getFragments()) {
            if (f instanceof TtsTaskOptionDialog) {
                return (TtsTaskOptionDialog) f;
            }
        }
        return null;
    }

    @Test
    public void worksListShowsServerWorksAndOptionsAct() {
        TtsTaskFragment works = openWorks(main());
        assertEquals(2, works.listAdapter.getItemCount());
        works.recyclerView.measure(0, 0);
        works.recyclerView.layout(0, 0, 1080, 1920);
        // Row 1 is the older work, 作品0, because rows come newest first.
        View row = works.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("作品0", ((TextView) row.findViewById(R.id.task_cell_title_tv)).getText().toString());
        assertEquals("已完成", ((TextView) row.findViewById(R.id.task_cell_state_tv)).getText().toString());

        // copy the task id: the newest work's code lands on the clipboard
        String code = StubBackend.api("GET", "/api/tts/task/list?page=1&pageSize=20", null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("code").getAsString();
        TtsTaskOptionDialog sheet = options(works, 0);
        assertNotNull("option sheet shows", sheet);
        // Row 0 is 作品1, added with bgmId 1, so its second download cell shows.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.tts_option_download_cell2).getVisibility());
        StubBackend.tap(sheet.requireView().findViewById(R.id.tts_option_copy_task_code_cell));
        ShadowLooper.idleMainLooper();
        ClipboardManager clip = (ClipboardManager) works.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the prefix 任务id: followed by the work's code.
        assertEquals("任务id:" + code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the work without background music has no BGM options
        sheet = options(works, 1);
        // Row 1 is 作品0, added with bgmId 0, and its second download cell is gone.
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.tts_option_download_cell2).getVisibility());
    }

    @Test
    public void mineWorksCellOpensTheWorksListThroughItsRoute() {
        MainActivity main = main();
        main.tabBar.setSelectedItemId(R.id.tab_mine);
        ShadowLooper.idleMainLooper();
        // Page 3 of the pager is the mine tab's navigation fragment, so the works list is pushed
        // on that stack, not on the home tab's.
        UINavigationFragment page = (UINavigationFragment) main.pageAdapter.fragments.get(3);
        StubBackend.tap(((mine.MineFragment) top(page)).binding.worksCell);
        StubBackend.settle(300);
        TtsTaskFragment works = (TtsTaskFragment) top(page);
        await(() -> works.listAdapter.getItemCount() > 0);
        assertEquals(2, works.listAdapter.getItemCount());
    }

    @Test
    public void workDetailShowsTheWorkPlaysPausesAndSeeks() {
        // Every media source reports a 4000 ms duration with no preparation delay, which is why
        // the duration label reads 00:04.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        TtsTaskFragment works = openWorks(main());
        // Row 1 is 作品0, whose text the detail page must show.
        StubBackend.tap(options(works, 1).requireView().findViewById(R.id.tts_option_details_cell));
        StubBackend.settle(300);
        TtsTaskDetailFragment detail = (TtsTaskDetailFragment) top(works.requireNavigationFragment());
        await(() -> detail.contentTv.getText().length() > 0);
        assertEquals("风格: 温柔", detail.anchorStyleTv.getText().toString());
        assertEquals("第0个作品的配音内容", detail.contentTv.getText().toString());

        StubBackend.tap(detail.playIv);
        // 1200 ms gives the player time to prepare and start before the pause icon is checked.
        StubBackend.settle(1200);
        assertEquals(View.VISIBLE, detail.pauseIv.getVisibility());
        assertTrue(detail.seekBar.isEnabled());
        assertEquals("00:04", detail.durationTv.getText().toString());
        StubBackend.tap(detail.pauseIv);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, detail.playIv.getVisibility());

        assertTrue(detail.seekBar.isShown());
        // With the 4000 ms duration, progress 75 leads to position 3000, which fits a bar whose
        // range is 0 to 100.
        detail.seekBar.setProgress(75);
        // A progress set from code fires no touch callbacks, so the listener's onStopTrackingTouch
        // is called directly, as when a finger lifts, to make the page seek.
        Shadows.shadowOf(detail.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(detail.seekBar);
        ShadowLooper.idleMainLooper();
        assertEquals(3000, detail.audioPlayer.mediaPlayer.getCurrentPosition());

        // leaving the page releases its player
        StubBackend.tap(detail.playIv);
        StubBackend.settle(300);
        detail.requireActivity().onBackPressed();
        StubBackend.settle(300);
        assertTrue(top(works.requireNavigationFragment()) instanceof TtsTaskFragment);
        assertNull(detail.audioPlayer.mediaPlayer);
    }

    /**
     * Takes the latest dialog shown; it must be a UIAlertDialog, or the cast throws
     * ClassCastException.
     */
    static com.fenlador.uikit.controller.UIAlertDialog confirm() {
        com.fenlador.uikit.controller.UIAlertDialog dialog =
                (com.fenlador.uikit.controller.UIAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static int serverWorks() {
        // Counts only the first page of 20, which holds both works.
        return StubBackend.api("GET", "/api/tts/task/list?page=1&pageSize=20", null)
                .getAsJsonObject("data").getAsJsonArray("list").size();
    }

    @Test
    public void deleteAsksThenRemovesTheRowAndTheWork() {
        TtsTaskFragment works = openWorks(main());
        StubBackend.tap(options(works, 0).requireView().findViewById(R.id.tts_option_delete_cell));
        ShadowLooper.idleMainLooper();
        com.fenlador.uikit.controller.UIAlertDialog dialog = confirm();
        assertEquals("确定要删除该任务吗？", dialog.messageView.getText().toString());
        // Child 0 of the action group is cancel: neither the row nor the server's work goes away.
        StubBackend.tap(dialog.actionGroup.getChildAt(0)); // 取消
        StubBackend.settle(300);
        assertEquals(2, works.listAdapter.getItemCount());
        assertEquals(2, serverWorks());

        StubBackend.tap(options(works, 0).requireView().findViewById(R.id.tts_option_delete_cell));
        ShadowLooper.idleMainLooper();
        // Child 1 is delete; the wait ends once the adapter drops to one row.
        StubBackend.tap(confirm().actionGroup.getChildAt(1)); // 删除
        await(() -> works.listAdapter.getItemCount() == 1);
        assertEquals(1, works.listAdapter.getItemCount());
        assertEquals(1, serverWorks());
        // The row left is 作品0, so the newer work 作品1 in row 0 was the one deleted.
        assertEquals("作品0", ((com.fenlador.lib.tts.viewmodel.TtsTaskBean) works.listAdapter.getItem(0)).title);
    }

    @Test
    public void deleteOfAWorkGoneFromTheServerKeepsTheRow() {
        TtsTaskFragment works = openWorks(main());
        String code = ((com.fenlador.lib.tts.viewmodel.TtsTaskBean) works.listAdapter.getItem(0)).code;
        JsonObject req = new JsonObject();
        req.addProperty("code", code);
        // Deletes row 0's work straight through the API, so the delete tapped in the UI afterwards
        // fails; the row stays and a toast shows 作品不存在.
        StubBackend.api("POST", "/api/tts/task/delete", req);
        StubBackend.tap(options(works, 0).requireView().findViewById(R.id.tts_option_delete_cell));
        ShadowLooper.idleMainLooper();
        StubBackend.tap(confirm().actionGroup.getChildAt(1));
        StubBackend.settle(600);
        assertEquals(2, works.listAdapter.getItemCount());
        assertEquals("作品不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The length of a media file, or of its audio stream, as ffprobe reads it. */
    static double seconds(String file, String entry) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", entry,
                "-of", "csv=p=0", file).start();
        return Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
    }

    /**
     * Robolectric's content resolver records every insert; gives the last one into the given
     * collection, or null when there is none.
     */
    static ShadowContentResolver.InsertStatement inserted(Context context, android.net.Uri collection) {
        ShadowContentResolver.InsertStatement last = null;
        for (ShadowContentResolver.InsertStatement insert
                : Shadows.shadowOf(context.getContentResolver()).getInsertStatements()) {
            last = collection.equals(insert.getUri()) ? insert : last;
        }
        return last;
    }

    @Test
    public void downloadExportsAVideoOfTheAudioAndSaveToMusicRegistersIt() throws Exception {
        TtsTaskFragment works = openWorks(main());
        // Row 1 is 作品0, so the exported names carry that title.
        View download = options(works, 1).requireView().findViewById(R.id.tts_option_download_cell);
        StubBackend.tap(download);
        // Polls up to 60 times at 500 ms, 30 s in all, because the export takes much longer than a
        // list request.
        for (int i = 0; i < 60 && !"已导出到相册".equals(ShadowToast.getTextOfLatestToast()); i++) {
            StubBackend.settle(500);
        }
        assertEquals("已导出到相册", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver.InsertStatement video = inserted(works.requireContext(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        String videoPath = video.getContentValues().getAsString(MediaStore.MediaColumns.DATA);
        // The downloaded wav lies in the same folder as the exported video, and exactly one is
        // expected there.
        File[] audio = new File(videoPath).getParentFile().listFiles((dir, name) -> name.endsWith(".wav"));
        assertEquals(1, audio.length);
        double audioSeconds = seconds(audio[0].getPath(), "format=duration");
        // The video's audio stream must last as long as the wav, within 0.1 s.
        assertEquals(audioSeconds, seconds(videoPath, "stream=duration"), 0.1);
        // the encoder's lookahead lets the black picture run on a little after the audio
        assertEquals(audioSeconds + 1, seconds(videoPath, "format=duration"), 1.5);

        View save = options(works, 1).requireView().findViewById(R.id.tts_option_export_cell);
        StubBackend.tap(save);
        // Waits until the latest dialog is a UIAlertDialog, then checks it is the success dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof com.fenlador.uikit.controller.UIAlertDialog);
        assertEquals("下载成功", confirm().titleView.getText().toString());
        ShadowContentResolver.InsertStatement music = inserted(works.requireContext(),
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        // The music entry is named with the prefix 声匣_ followed by the work's title.
        assertTrue(music.getContentValues().getAsString(MediaStore.Audio.Media.DISPLAY_NAME).startsWith("声匣_作品0"));
        // the music entry holds the downloaded audio
        String name = music.getContentValues().getAsString(MediaStore.Audio.Media.DISPLAY_NAME);
        ContentResolver resolver = works.requireContext().getContentResolver();
        // Looks the entry up again by its display name to get its id and open its content.
        try (Cursor row = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media._ID},
                MediaStore.Audio.Media.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            assertTrue(row.moveToFirst());
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getLong(0)))) {
                // read returns the number of bytes read, so a 44-byte result shows the entry holds
                // at least 44 bytes of audio.
                assertTrue(in.read(new byte[44]) == 44);
            }
        }
    }
}
