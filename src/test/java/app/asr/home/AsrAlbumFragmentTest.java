package app.asr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.widget.TextView;

import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;
import stubserver.StubServer;
import vip.AsrVipPromptDialog;

/** ASR by file: pick audio, precheck, OSS upload to the stub server, task added; 402 in the upload's answer. */
@RunWith(RobolectricTestRunner.class)
public class AsrAlbumFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @After
    public void reset() {
        StubServer.freeAsrTasks = 3;
    }

    /** Opens the album tab, taps "pick audio" and answers the picker with a file, as the picker would. */
    static AsrAlbumFragment pickAudio(String name) throws Exception {
        StubBackend.signInNewUser();
        AsrHomeFragment home = (AsrHomeFragment) ToolsTab.openTool(ToolsMenuType.ASR);
        StubBackend.tap(home.albumTab);
        StubBackend.settle(200);
        assertEquals(1, home.pager.getCurrentItem());
        AsrAlbumFragment album = ToolsTab.find(AsrAlbumFragment.class);
        ToolsTab.pickFromGallery(ToolsTab.main, album.requireView().findViewById(R.id.asr_album_pick_audio_btn),
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, name, "audio/mpeg", new byte[4096], 12_000);
        StubBackend.settle(1500);
        return album;
    }

    @Test
    public void pickedAudioUploadedBecomesATask() throws Exception {
        AsrAlbumFragment album = pickAudio("采访录音.mp3");
        assertNotNull("the OSS upload ran", album.uploader);
        assertTrue(ToolsTab.dialogText(), ToolsTab.dialogText().contains("任务添加成功"));
        String tasks = StubBackend.api("POST", "/mapi/tools/asr/taskList", new JsonObject()).toString();
        // the media store's file: Robolectric's store adds a number to the display name
        assertTrue(tasks, tasks.contains("\"taskTitle\":\"采访录音-"));
        // the picked file's 12 s, sent in seconds
        assertTrue(tasks, tasks.contains("\"audioDuration\":12,"));
    }

    @Test
    public void quotaUsedUpInTheUploadAnswerPromptsForVip() throws Exception {
        StubServer.freeAsrTasks = 0;
        AsrAlbumFragment album = pickAudio("会议.m4a");
        AsrVipPromptDialog prompt = ToolsTab.find(AsrVipPromptDialog.class);
        assertNotNull("402 shows the VIP prompt", prompt);
        assertEquals("免费提取次数已用完，开通会员后可继续使用",
                ((TextView) prompt.requireView().findViewById(R.id.vip_dialog_content_view)).getText().toString());
        assertEquals("[]", StubBackend.api("POST", "/mapi/tools/asr/taskList", new JsonObject())
                .getAsJsonObject("data").get("list").toString());
    }
}
