/*
 * Checks the MD5 tool from the tools tab for a newly signed-in user. A short byte file written to
 * the cache directory is handed to the gallery pick as an mp4. After the pick, the screen must
 * show that file's own MD5 and play a copy at another path whose MD5 differs. It must also reveal
 * the result layout and show the expected toast when the copy is saved.
 */
package md5tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.view.View;

import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;

/** Video MD5 tool: pick a video, a copy with another MD5 is written, both MD5s shown, the copy saved. */
@RunWith(RobolectricTestRunner.class)
public class Md5FragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Test
    public void pickedVideoGetsACopyWithAnotherMd5() throws Exception {
        StubBackend.signInNewUser();
        Md5Fragment screen = (Md5Fragment) ToolsTab.openTool(ToolsMenuType.MD5);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The content is plain text; the test compares only checksums, so any bytes serve.
        Files.write(video.toPath(), "not really a video, but bytes".getBytes());
        ToolsTab.pickFromGallery(ToolsTab.main, screen.requireView().findViewById(R.id.md5_pick_btn),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getName(), "video/mp4",
                Files.readAllBytes(video.toPath()), 5_000);
        StubBackend.settle(300);

        // Both expected values are computed with Md5Utils inside the test, so the screen's text
        // must use the same format.
        assertEquals(Md5Utils.md5(video), screen.originalMd5View.getText().toString());
        String copy = screen.videoView.getVideoPath();
        // The copy must be a separate file, so the original file keeps its checksum.
        assertNotEquals(video.getPath(), copy);
        assertEquals(Md5Utils.md5(new File(copy)), screen.newMd5View.getText().toString());
        assertNotEquals(screen.originalMd5View.getText().toString(), screen.newMd5View.getText().toString());
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());

        StubBackend.tap(screen.requireView().findViewById(R.id.md5_save_btn));
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast());
    }
}
