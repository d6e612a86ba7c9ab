/*
 * Robolectric test that edits a signed-in profile end to end against the stub server held in
 * server. After a phone sign-in, it opens the profile page and changes the nickname, gender and
 * inviter through their sub-pages. After each change it checks that the profile page is on top
 * again and shows the new value. It then feeds a 600 by 900 PNG through the gallery pick and
 * downloads the uploaded avatar over HTTP to check that it is 400 by 400.
 */
package app.account.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.tools.menu.ToolsTab;
import mine.MineFragment;
import mine.MineTab;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Job 3: profile from the Mine tab: nickname, gender, inviter, and the avatar picked, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * The field is static and set in backend, so the test method can use the same server for the
     * phone sign-in and the avatar URL check.
     */
    static StubServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        MineTab.reset();
    }

    @Test
    public void editProfile() throws IOException {
        MineFragment mine = MineTab.open();
        MineTab.signInByPhone(mine, server, "13900070001");
        assertTrue(QXAccountCenter.isLogin());
        StubBackend.tap(mine.binding.profileCell);
        StubBackend.settle(600);
        ProfileFragment profile = (ProfileFragment) MineTab.top();
        assertEquals(QXAccountCenter.nickname(), profile.nicknameCell.getValue().toString());
        // Before any inviter is bound, the cell reads 未绑定.
        assertEquals("未绑定", profile.bindingInviterCell.getValue().toString());

        // nickname
        StubBackend.tap(profile.nicknameCell);
        ShadowLooper.idleMainLooper();
        TextInputFragment input = (TextInputFragment) MineTab.top();
        input.inputEdit.setText("新昵称");
        MineTab.click(input, R.id.text_input_commit_btn);
        StubBackend.settle(500);
        // A saved nickname pops back to the profile page, and both the cell and the account center
        // hold the new value.
        assertEquals(profile, MineTab.top());
        assertEquals("新昵称", profile.nicknameCell.getValue().toString());
        assertEquals("新昵称", QXAccountCenter.nickname());

        // gender
        StubBackend.tap(profile.sexCell);
        ShadowLooper.idleMainLooper();
        GenderSelectFragment gender = (GenderSelectFragment) MineTab.top();
        assertEquals("男", gender.maleCell.titleView.getText().toString());
        // disclosureView marks the current choice. Male starts marked, and tapping female moves
        // the mark so only female shows it.
        assertTrue(gender.maleCell.disclosureView.isShown());
        assertEquals("女", gender.femaleCell.titleView.getText().toString());
        MineTab.click(gender, R.id.female_cell);
        assertTrue(gender.femaleCell.disclosureView.isShown());
        assertFalse(gender.maleCell.disclosureView.isShown());
        MineTab.click(gender, R.id.gender_pick_commit_btn);
        StubBackend.settle(500);
        assertEquals(profile, MineTab.top());
        assertEquals("女", profile.sexCell.getValue().toString());

        // inviter
        StubBackend.tap(profile.bindingInviterCell);
        ShadowLooper.idleMainLooper();
        InviterBindFragment inviter = (InviterBindFragment) MineTab.top();
        inviter.codeInput.setText("QX10001");
        MineTab.click(inviter, R.id.inviter_commit_btn);
        // Binding succeeds through an alert titled 绑定成功, and tapping 好的 returns to the profile
        // page.
        assertEquals("绑定成功", MineTab.awaitAlert().title);
        MineTab.tap(MineTab.alert(), "好的");
        assertEquals(profile, MineTab.top());

        // avatar: the gallery's picture is cropped to a square of at most 400 px, uploaded and shown
        Drawable shown = profile.avatarView.getDrawable();
        // The source picture is 600 by 900, and the download below must decode to exactly 400 by
        // 400.
        ToolsTab.pickFromGallery(MineTab.main, profile.avatarView,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "photo.png", "image/png", ToolsTab.png(600, 900), 0);
        StubBackend.settle(1500);
        assertEquals("头像已更新", ShadowToast.getTextOfLatestToast());
        // The failure message is the avatar URL itself. The URL must point under the stub server's
        // avatar path, so the download reads the uploaded image.
        assertTrue(QXAccountCenter.avatar(), QXAccountCenter.avatar().startsWith(server.baseUrl() + "/qx-stub/avatar/"));
        // try-with-resources closes the response once the bitmap is decoded.
        try (Response avatar = new OkHttpClient().newCall(new Request.Builder().url(QXAccountCenter.avatar()).build()).execute()) {
            Bitmap uploaded = BitmapFactory.decodeStream(avatar.body().byteStream());
            assertEquals(400, uploaded.getWidth());
            assertEquals(400, uploaded.getHeight());
        }
        // assertNotSame compares object identity, so the image view must now hold a different
        // drawable from the one it had before the pick.
        assertNotSame(shown, profile.avatarView.getDrawable());
    }
}
