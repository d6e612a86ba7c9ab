/*
 * Robolectric test that opens the video-extract tool from the tools tab, commits a share link and
 * checks the parsed result, then saves cover, video and image-note pictures, counting the files
 * that appear in the app's gallery folder.
 */
package videoextract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;

/** Video-link extraction: parse a share link, show the result, save cover, video and images to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class VideoExtractFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /**
     * Gives 0 while the gallery folder does not exist yet, since listFiles returns null then.
     */
    static int galleryFiles() {
        File[] files = new File(QXFileManager.appGalleryPath()).listFiles();
        return files == null ? 0 : files.length;
    }

    @Test
    public void parsedLinkShownAndSavedToTheGallery() {
        StubBackend.signInNewUser();
        VideoExtractFragment screen = (VideoExtractFragment) ToolsTab.openTool(ToolsMenuType.VIDEO_EXTRACT);
        View root = screen.requireView();
        // The link sits inside share text; the title expected is the text before the link.
        screen.linkInput.setText("我的旅行vlog https://v.douyin.com/iRNBho6/ 复制此链接");
        StubBackend.tap(root.findViewById(R.id.video_extract_commit_btn));
        StubBackend.settle(500);
        assertEquals(View.VISIBLE, screen.resultView.getVisibility());
        assertEquals("视频", screen.resultView.mediaTypeView.getText().toString());
        assertEquals("我的旅行vlog", screen.resultView.mediaTitleView.getText().toString());
        assertEquals(View.VISIBLE, screen.resultView.videoLayout.getVisibility());

        // Counts files present before saving, so files left by earlier runs do not change the sum;
        // cover and video add two.
        int before = galleryFiles();
        StubBackend.tap(root.findViewById(R.id.media_cover_save_btn));
        StubBackend.settle(800);
        StubBackend.tap(root.findViewById(R.id.video_save_btn));
        StubBackend.settle(800);
        assertEquals(before + 2, galleryFiles());

        // a picture note: the images grid, all saved in one batch
        screen.linkInput.setText("https://www.xiaohongshu.com/explore/note123");
        StubBackend.tap(root.findViewById(R.id.video_extract_commit_btn));
        StubBackend.settle(500);
        assertEquals("图集", screen.resultView.mediaTypeView.getText().toString());
        // Three images in the grid, so saving them all brings the count from before + 2 to before
        // + 5.
        assertEquals(3, screen.resultView.imageAdapter.getItemCount());
        StubBackend.tap(root.findViewById(R.id.images_save_btn));
        StubBackend.settle(1500);
        assertEquals(before + 5, galleryFiles());
    }
}
