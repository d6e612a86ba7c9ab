/*
 * Robolectric test in which a new user with no free ASR tasks commits a link, sees the VIP prompt
 * with the server's message, taps through to the VIP page and taps buy, which opens
 * PresetOrderFragment.
 */
package vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.asr.home.AsrHomeFragment;
import app.asr.home.AsrLinkFragment;
import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;
import stubserver.StubServer;

/** 402 on an ASR link: the VIP prompt with the server's message, then the tools VIP page; buying stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AsrVipPromptDialogTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /**
     * freeAsrTasks is a static field shared by every test in the same JVM, so it is put back to 3
     * after each test.
     */
    @After
    public void quota() {
        StubServer.freeAsrTasks = 3;
    }

    @Test
    public void quotaUsedUpPromptsThenVipPage() {
        // With 0 free tasks the commit below gets the 402 answer.
        StubServer.freeAsrTasks = 0;
        StubBackend.signInNewUser();
        AsrHomeFragment home = (AsrHomeFragment) ToolsTab.openTool(ToolsMenuType.ASR);
        AsrLinkFragment link = ToolsTab.find(AsrLinkFragment.class);
        link.linkInput.setText("https://v.douyin.com/iRNBho6/");
        StubBackend.tap(link.requireView().findViewById(R.id.asr_link_commit_btn));
        StubBackend.settle(600);

        AsrVipPromptDialog prompt = ToolsTab.find(AsrVipPromptDialog.class);
        assertNotNull("402 shows the VIP prompt", prompt);
        assertEquals("免费提取次数已用完，开通会员后可继续使用",
                ((TextView) prompt.requireView().findViewById(R.id.vip_dialog_content_view)).getText().toString());
        StubBackend.tap(prompt.requireView().findViewById(R.id.vip_dialog_done_btn));
        StubBackend.settle(600);

        VipFragment vip = (VipFragment) ToolsTab.top();
        assertEquals("未开通会员", vip.subtitleView.getText().toString());
        assertTrue(vip.productView.adapter.getItemCount() > 0);
        StubBackend.tap(vip.requireView().findViewById(R.id.vip_buy_btn));
        StubBackend.settle(300);
        // Compared by simple class name, so the test needs no reference to the order fragment's
        // class.
        assertEquals("PresetOrderFragment", ToolsTab.top().getClass().getSimpleName());
    }
}
