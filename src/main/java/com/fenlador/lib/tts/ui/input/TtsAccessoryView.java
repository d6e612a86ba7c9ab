/*
 * Shows one of three panels above the keyboard: the accessory menu, the break-time picker or the
 * phoneme picker, switched by showPanel. showBreakTime and showPhoneme each store their own
 * listener and clear the other one, which is how onClick knows which picker is open. Any button
 * click clears both listeners and returns to the menu. Seekbar progress p stands for (p + 1) * 100
 * ms, and phoneme candidates come from pinyin4j through readingsOf.
 */
package com.fenlador.lib.tts.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.asr.task.MultiTypeListAdapter;

/**
 * Bar above the keyboard: the accessory menu, or in its place the break-time picker or the
 * phoneme picker. Break times go from 100 ms to 5000 ms in steps of 100 ms.
 */
public class TtsAccessoryView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public final TtsAccessoryMenuLayout menuLayout;
    public final View breakTimeLayout;
    public final SeekBar breakTimeSeekBar;
    public final TextView breakTimeView;
    public final View phonemeLayout;
    public final MultiTypeListAdapter phonemeAdapter = new MultiTypeListAdapter(13);

    public IBreakTimeSetListener breakTimeListener;
    public IPhonemeSetListener phonemeListener;
    public String phonemeContent;

    public TtsAccessoryView(Context context) {
        this(context, null);
    }

    public TtsAccessoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.tts_editor_accessory_view, this);
        menuLayout = findViewById(R.id.tts_accessory_menu_layout);
        breakTimeLayout = findViewById(R.id.tts_accessory_break_time_layout);
        breakTimeSeekBar = findViewById(R.id.tts_accessory_break_time_seekbar);
        // Progress 0..49 stands for 100..5000 ms, because getBreakTime adds one step before
        // multiplying by 100.
        breakTimeSeekBar.setMax(49);
        breakTimeSeekBar.setOnSeekBarChangeListener(this);
        breakTimeView = findViewById(R.id.tts_accessory_break_time_tv);
        phonemeLayout = findViewById(R.id.tts_accessory_phoneme_layout);
        UIRecyclerView phonemeView = findViewById(R.id.tts_accessory_phoneme_recycler_view);
        phonemeView.setHorizonLinear();
        phonemeView.setAdapter(phonemeAdapter);
        findViewById(R.id.tts_accessory_done_btn).setOnClickListener(this);
        findViewById(R.id.tts_accessory_cancel_btn).setOnClickListener(this);
        findViewById(R.id.tts_accessory_delete_btn).setOnClickListener(this);
        setVisibility(View.GONE);
    }

    public void setOnAccessoryListener(TtsAccessoryMenuLayout.OnAccessoryListener listener) {
        menuLayout.listener = listener;
    }

    public void showBreakTime(int milliseconds, IBreakTimeSetListener listener) {
        breakTimeListener = listener;
        phonemeListener = null;
        // The inverse of getBreakTime, clamped to the seekbar range. 250 ms gives 250 / 100 - 1 =
        // 1, shown as 200 ms, because integer division rounds down to a whole step. 0 ms gives -1,
        // clamped to 0 (100 ms), and 9000 ms gives 89, clamped to 49 (5000 ms).
        breakTimeSeekBar.setProgress(Math.max(0, Math.min(49, milliseconds / 100 - 1)));
        // The label is set here directly as well, so it is right even when the progress did not
        // change and onProgressChanged does not run.
        breakTimeView.setText(formatBreakTime(getBreakTime()));
        showPanel(breakTimeLayout);
    }

    /**
     * Candidates are the pinyin readings of the content, one syllable per character joined by "-"
     * (as in [#贝奥武夫=bèi-ào-wŭ-fū#]), at most MAX_READINGS of them.
     */
    public void showPhoneme(String content, IPhonemeSetListener listener) {
        // Clearing the other listener makes a later click on done or delete go to this picker
        // only.
        phonemeListener = listener;
        breakTimeListener = null;
        // Kept so that onPhonemeSet receives the original text together with the chosen reading.
        phonemeContent = content;
        phonemeAdapter.setItems(readingsOf(content));
        showPanel(phonemeLayout);
    }

    /**
     * Caps the number of reading combinations, which would otherwise multiply with every
     * polyphonic character.
     */
    static final int MAX_READINGS = 20;

    // Every combination of the characters' readings; a character without one stays as it is.
    public static List<String> readingsOf(String content) {
        // Tone marks rather than tone numbers, with ü as its own character; pinyin4j accepts tone
        // marks only together with WITH_U_UNICODE and throws BadHanyuPinyinOutputFormatCombination
        // otherwise.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        List<String> readings = new ArrayList<>();
        // Seeded with one empty reading, so the first character's syllables are added without a
        // leading "-". For empty content the loop never runs, and the result is a list holding one
        // empty string.
        readings.add("");
        for (char c : content.toCharArray()) {
            // Drops repeated syllables of a polyphonic character while keeping the order pinyin4j
            // returns them in.
            LinkedHashSet<String> syllables = new LinkedHashSet<>();
            try {
                String[] found = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // pinyin4j returns null for a character that has no Hanyu pinyin.
                if (found != null) {
                    for (String syllable : found) syllables.add(syllable);
                }
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // A letter, digit or punctuation mark stands for itself, so every character adds at
            // least one option and the list never becomes empty.
            if (syllables.isEmpty()) syllables.add(String.valueOf(c));
            List<String> next = new ArrayList<>();
            for (String head : readings) {
                for (String syllable : syllables) {
                    // Readings are built in order, and nothing is added once next holds
                    // MAX_READINGS entries, so the first readings of the earlier characters win.
                    // Two characters with 2 and 3 readings give 6 entries; five characters with 3
                    // readings each would give 243 but stop at 20.
                    if (next.size() < MAX_READINGS) next.add(head.isEmpty() ? syllable : head + "-" + syllable);
                }
            }
            readings = next;
        }
        return readings;
    }

    // Sits offset px above the bottom while the input has focus.
    public void slideTo(int offset, boolean focused) {
        // A negative translation lifts the bar: an offset of 600 moves it 600 px up from its
        // laid-out position.
        setTranslationY(-offset);
        setVisibility(focused ? View.VISIBLE : View.GONE);
    }

    public void slideIn() {
        // Returns the bar to its resting position, hidden, with the menu set as the panel for the
        // next time it shows.
        setTranslationY(0);
        setVisibility(View.GONE);
        showPanel(menuLayout);
    }

    public final void showPanel(View panel) {
        // Exactly one of the three panels ends up visible for any of them passed in.
        menuLayout.setVisibility(panel == menuLayout ? View.VISIBLE : View.GONE);
        // the bar around both pickers holds their 取消 and 完成
        ((View) breakTimeLayout.getParent()).setVisibility(panel == menuLayout ? View.GONE : View.VISIBLE);
        breakTimeLayout.setVisibility(panel == breakTimeLayout ? View.VISIBLE : View.GONE);
        phonemeLayout.setVisibility(panel == phonemeLayout ? View.VISIBLE : View.GONE);
    }

    public static String formatBreakTime(int milliseconds) {
        // Locale.US keeps the decimal separator a dot whatever the device locale is: 1500 ms gives
        // "1.5s" and 100 ms gives "0.1s".
        return String.format(Locale.US, "%.1fs", milliseconds / 1000f);
    }

    public final int getBreakTime() {
        // Progress 0 gives 100 ms and progress 49 gives 5000 ms.
        return (breakTimeSeekBar.getProgress() + 1) * 100;
    }

    @Override
    public void onClick(View view) {
        // Done reports to whichever listener is set, delete reports only to the break-time
        // listener, and cancel reports nothing; all three then fall through to the reset below.
        int id = view.getId();
        if (id == R.id.tts_accessory_done_btn) {
            if (breakTimeListener != null) {
                breakTimeListener.onBreakTimeSet(getBreakTime());
            } else if (phonemeListener != null) {
                Object item = phonemeAdapter.getSelectedItem();
                // With no reading selected, done closes the picker without calling the listener.
                if (item != null) {
                    phonemeListener.onPhonemeSet(phonemeContent, String.valueOf(item));
                }
            }
        } else if (id == R.id.tts_accessory_delete_btn) {
            if (breakTimeListener != null) {
                breakTimeListener.onDelete();
            }
        }
        // Resetting after every button keeps a stale listener from firing on a later click, and
        // brings the menu back.
        breakTimeListener = null;
        phonemeListener = null;
        showPanel(menuLayout);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Keeps the label in step while the thumb is dragged, using the same mapping as
        // getBreakTime.
        breakTimeView.setText(formatBreakTime((progress + 1) * 100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
