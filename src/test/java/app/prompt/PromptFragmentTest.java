/*
 * Opens the prompt library from the GPT home. It checks the first page of six prompts, switching
 * the first row between Chinese and English (including what copy puts on the clipboard), and that
 * load-more and refresh keep the list at six.
 */
package app.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.fenlador.lib.tools.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.gpt.GptHome;

/** Job 3: the prompt library from the GPT home: the paged list, the zh/en toggle, copy. */
@RunWith(RobolectricTestRunner.class)
public class PromptFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Test
    public void pagedPromptsToggleAndCopy() {
        PromptFragment prompts = (PromptFragment) GptHome.tap(GptHome.open(true), R.id.gpt_home_menu_prompts);
        StubBackend.settle(300);
        assertEquals(6, prompts.adapter.getItemCount());
        PromptViewHolder row = (PromptViewHolder) prompts.recyclerView.getChildViewHolder(GptHome.row(prompts.recyclerView, 0));
        assertEquals("担任翻译", row.titleView.getText().toString());
        String zh = row.contentView.getText().toString();
        assertTrue(zh, zh.length() > 0);

        // The English button selects itself and swaps the shown text to the row's enContent, which
        // differs from the Chinese text.
        StubBackend.tap(row.enButton);
        assertTrue(row.enButton.isSelected());
        String en = row.contentView.getText().toString();
        assertEquals(row.enContent, en);
        assertTrue(!en.equals(zh));
        // Copy takes the text currently shown, English here, not always the Chinese one.
        StubBackend.tap(row.itemView.findViewById(R.id.prompt_copy_btn));
        ClipboardManager clip = (ClipboardManager) prompts.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(en, clip.getPrimaryClip().getItemAt(0).getText().toString());
        StubBackend.tap(row.zhButton);
        assertEquals(zh, row.contentView.getText().toString());

        // the next page adds what the server has after page 1 (nothing), a refresh replaces the list
        new PromptRefreshListener(prompts).onLoadMore(null);
        StubBackend.settle(300);
        assertEquals(2, ((com.fenlador.lib.tools.gpt.model.ChatPromptReq) prompts.presenter.request).page);
        assertEquals(6, prompts.adapter.getItemCount());
        // Refresh replaces the list instead of appending, so six items stay six rather than
        // becoming twelve.
        new PromptRefreshListener(prompts).onRefresh(null);
        StubBackend.settle(300);
        assertEquals(6, prompts.adapter.getItemCount());
    }
}
