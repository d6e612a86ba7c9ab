package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.input.TtsAccessoryView;
import com.fenlador.lib.tts.ui.input.TtsAliasDialog;
import com.fenlador.lib.tts.ui.input.TtsInput;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;


/** The editor's keyboard accessory bar: break, phoneme and alias tags, cursor moves, whole-tag backspace. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TtsEditorTagsTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    static void tapAccessory(TtsEditorFragment editor, AccessoryMenuItem item) {
        RecyclerView menu = editor.accessoryView.findViewById(R.id.tts_accessory_menu_recycler_view);
        menu.measure(0, 0);
        menu.layout(0, 0, 3000, 120);
        int position = editor.accessoryView.menuLayout.adapter.items.indexOf(item);
        StubBackend.tap(menu.findViewHolderForAdapterPosition(position).itemView);
        ShadowLooper.idleMainLooper();
    }

    static void backspace(TtsInput input) {
        input.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tagsFromTheAccessoryBarAndBackspace() {
        TtsEditorFragment editor = TtsEditorFragmentTest.openEditor(StubBackend.startMain());
        TtsInput input = editor.inputLayout.input;
        // the tap on the input, then the keyboard (a third of the screen)
        input.requestFocus();
        editor.onKeyboardShow(270);
        StubBackend.settle(400);
        assertTrue(input.isFocused());
        assertEquals(View.VISIBLE, editor.accessoryView.getVisibility());

        input.setText("贝奥武夫是英雄");
        // caret after 贝奥武夫: the fixed 1.0 s break
        input.setSelection(4);
        tapAccessory(editor, AccessoryMenuItem.HALT_1_0);
        assertEquals("贝奥武夫[#1000ms#]是英雄", editor.inputLayout.getText());

        // the break picker: preset 0.5 s, moved to 1.5 s, done
        input.setSelection(0);
        tapAccessory(editor, AccessoryMenuItem.HALT);
        TtsAccessoryView accessory = editor.accessoryView;
        assertEquals(View.VISIBLE, accessory.breakTimeLayout.getVisibility());
        assertEquals("0.5s", accessory.breakTimeView.getText().toString());
        SeekBar breakTime = accessory.findViewById(R.id.tts_accessory_break_time_seekbar);
        assertTrue(breakTime.isShown());
        breakTime.setProgress(14);
        assertEquals("1.5s", accessory.breakTimeView.getText().toString());
        View done = accessory.findViewById(R.id.tts_accessory_done_btn);
        StubBackend.tap(done);
        assertEquals("[#1500ms#]贝奥武夫[#1000ms#]是英雄", editor.inputLayout.getText());
        assertEquals(View.VISIBLE, accessory.menuLayout.getVisibility());
        assertFalse(done.isShown());

        // alias: nothing selected gives a hint; the selected 英雄 read as "英 雄"
        input.setSelection(input.length());
        tapAccessory(editor, AccessoryMenuItem.ALIAS);
        assertEquals("请选择需设置别名文字内容", TtsEditorFragmentTest.toastText());
        input.setSelection(input.length() - 2, input.length());
        tapAccessory(editor, AccessoryMenuItem.ALIAS);
        TtsAliasDialog alias = (TtsAliasDialog) ShadowDialog.getLatestDialog();
        alias.aliasInput.setText("英 雄");
        StubBackend.tap(alias.findViewById(R.id.tts_alias_commit_btn));
        ShadowLooper.idleMainLooper();
        assertEquals("[#1500ms#]贝奥武夫[#1000ms#]是[@英雄=英 雄#]", editor.inputLayout.getText());

        // phoneme: the selected 贝奥武夫 with a reading picked in the bar (夫 reads fū or fú)
        input.setSelection(10, 14);
        tapAccessory(editor, AccessoryMenuItem.PHONEME);
        assertEquals(View.VISIBLE, accessory.phonemeLayout.getVisibility());
        assertEquals("贝奥武夫", accessory.phonemeContent);
        assertEquals(2, accessory.phonemeAdapter.getItemCount());
        assertEquals("bèi-ào-wŭ-fú", accessory.phonemeAdapter.getItem(1));
        RecyclerView readings = accessory.findViewById(R.id.tts_accessory_phoneme_recycler_view);
        readings.measure(0, 0);
        readings.layout(0, 0, 1080, 120);
        StubBackend.tap(readings.findViewHolderForAdapterPosition(0).itemView);
        StubBackend.tap(done);
        String marked = "[#1500ms#][#贝奥武夫=bèi-ào-wŭ-fū#][#1000ms#]是[@英雄=英 雄#]";
        assertEquals(marked, editor.inputLayout.getText());
        assertEquals(4, input.getText().getSpans(0, input.length(), ClickableSpan.class).length);

        // backspace at the end of a tag removes the whole tag
        input.setSelection(input.length());
        backspace(input);
        assertEquals("[#1500ms#][#贝奥武夫=bèi-ào-wŭ-fū#][#1000ms#]是", editor.inputLayout.getText());
        // backspace at the start (a tag right after the caret) changes nothing
        input.setSelection(0);
        backspace(input);
        assertEquals("[#1500ms#][#贝奥武夫=bèi-ào-wŭ-fū#][#1000ms#]是", editor.inputLayout.getText());
        // backspace right before a tag removes the character before the caret, not the tag after it
        int beforeBreak = editor.inputLayout.getText().indexOf("[#1000ms#]");
        input.setSelection(beforeBreak);
        backspace(input);
        assertEquals("[#1500ms#][#1000ms#]是", editor.inputLayout.getText());
        // cursor moves step over single characters
        input.setSelection(input.length());
        tapAccessory(editor, AccessoryMenuItem.SHIFT_LEFT);
        backspace(input);
        assertEquals("[#1500ms#]是", editor.inputLayout.getText());
        assertTrue(input.getSelectionStart() == 10);
    }

    @Test
    public void phonemeReadings() {
        // a polyphone gives each of its readings; a character without one stays as typed
        assertEquals(Arrays.asList("xíng-A", "háng-A"), TtsAccessoryView.readingsOf("行A").subList(0, 2));
        // combinations stop at the cap
        assertEquals(20, TtsAccessoryView.readingsOf("行行行行").size());
    }
}
