/*
 * Hosts the TTS text editor: the input, a word-count label, a background-music label and a clear
 * button. Callers get plain text and selection reads, and can insert alias, phoneme and break tags
 * wrapped in clickable spans. It also provides one-step cursor moves for the accessory menu and
 * padding animations that keep the input above the keyboard. init must run before any other
 * method, because every other method works on the views it looks up.
 */
package com.fenlador.lib.tts.ui.input;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.inspiration.InspirationTextWatcher;
import app.logging.CommonUtils;
import app.logging.StringUtils;
import app.tts.alias.AliasEditor;
import focus.InputFocusListener;

import com.fenlador.lib.common.features.srt.SrtBean;
import com.fenlador.lib.tts.R;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.fenlador.uikit.widget.UITextView;

import java.lang.ref.WeakReference;

import editing.BreakSpan;
import editing.InputAnimatorListener;
import editing.InputClickListener;
import editing.SelectionRange;

public class TtsInputLayout extends UIFrameLayout {

    public static final int DEFAULT_FLAG = 0;

    public TextView wordsCountView;
    public TtsInput input;
    public UITextView bgmView;

    /**
     * Shared result for getSelection; every call overwrites it, so a caller keeping the returned
     * reference sees whatever the latest call stored.
     */
    public final SelectionRange selectionCache = new SelectionRange();

    public OnBgmDeleteListener bgmDeleteListener;


    /* Constructor */

    public TtsInputLayout(Context context) {
        super(context);
    }

    public TtsInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TtsInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);
        inflate(context, R.layout.tts_editor_input_layout, this);

        wordsCountView = findViewById(R.id.tts_input_words_count_tv);

        input = findViewById(R.id.tts_editor_input_edit);
        input.addTextChangedListener(new InspirationTextWatcher(this, 2));
        // Set after the watcher is attached, so the watcher also receives the initial empty text.
        input.setText("");

        bgmView = findViewById(R.id.tts_input_bgm_tv);
        bgmView.setOnClickListener(new InputClickListener(this, 0));
        findViewById(R.id.tts_input_clear_btn).setOnClickListener(new InputClickListener(this, 1));

    }


    /* Implement */

    public void setAccessoryView(TtsAccessoryView accessoryView) {
        TtsInput input = this.input;
        input.setAccessoryView(accessoryView);
        input.setOnFocusChangeListener(new InputFocusListener(this, 1));
    }

    public void setText(@Nullable SrtBean srt) {
        this.input.setSrtBean(srt);
    }

    public void setText(@Nullable String content) {
        this.input.setText(content);
    }

    public String getText() {
        CharSequence text = input.getText();
        if (text == null) return "";
        return String.valueOf(text);
    }

    /**
     * Fills selectionCache with the current start, end and selected text; with no selection, both
     * indexes are -1 and the text is empty.
     */
    public SelectionRange getSelection() {
        int start = this.input.getSelectionStart();
        int end = this.input.getSelectionEnd();
        SelectionRange rv = this.selectionCache;
        rv.start = start;
        rv.end = end;
        rv.text = getSelectionText();
        return rv;
    }

    public String getSelectionText() {
        if (this.input.getText() == null) return "";

        int start = this.input.getSelectionStart();
        int end = this.input.getSelectionEnd();
        // Covers a collapsed caret (start equals end) as well as the no-selection case where both
        // are -1.
        if (end - start < 1) return "";

        return String.valueOf(this.input.getText().subSequence(start, end));
    }

    /**
     * Returns at most 270 characters to preview, chosen by the selection. With no selection it
     * takes the first 270, and with a caret at the very end it takes the 270 before it. A caret
     * elsewhere gives the 270 after it, and a longer selection gives its first 270. For 1000
     * characters: caret 1000 gives 730..1000, caret 900 gives 900..1000, and selection 10..400
     * gives 10..280.
     */
    public String getAuditionText() {
        CharSequence text = input.getText();
        if (text == null) return "";

        int start = this.input.getSelectionStart();
        int end = this.input.getSelectionEnd();
        int textLen = text.length();

        if (start < 0 || end < 0) {
            return String.valueOf(text.subSequence(0, Math.min(textLen, 270)));
        }

        if (start == end) {
            // Nothing follows a caret at the end, so the window looks backwards; Math.max keeps
            // the window's start at 0 for texts shorter than 270.
            if (end == textLen) {
                return String.valueOf(text.subSequence(Math.max(0, end - 270), end));
            }
            else {
                return String.valueOf(text.subSequence(start, start + Math.min(textLen - start, 270)));
            }
        }

        if (end - start > 270) {
            return String.valueOf(text.subSequence(start, start + 270));
        }

        return String.valueOf(text.subSequence(start, end));
    }

    /**
     * Replaces the selection with an alias tag built from the selected text and the alias. It then
     * spans the whole tag with an AliasEditor span that holds a weak reference to the input plus
     * the name and value.
     */
    public final void insertRoleTag(SelectionRange selection, String alias) {
        AppCompatEditText input = this.input;
        Editable content = input.getText();
        if (content == null) return;

        String text = StringUtils.format("[@%s=%s#]", selection.text, alias);
        content.replace(selection.start, selection.end, text);

        // start stays valid because the replace only shifts text after it; a 9-character tag put
        // at 5 spans 5..14, and the caret then lands at 14.
        int start = selection.start;
        int end = start + text.length();

        AliasEditor span = new AliasEditor(0);
        span.inputRef = new WeakReference<>(input);
        span.name = selection.text;
        span.value = alias;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the tag out of the span.
        content.setSpan((ClickableSpan) span.span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Selection.setSelection(content, end, end);
    }

    /**
     * Same steps as insertRoleTag, but with a phoneme tag and an AliasEditor built with 1 instead
     * of 0.
     */
    public final void insertPhonemeTag(SelectionRange selection, String pronounce) {
        AppCompatEditText input = this.input;
        Editable content = input.getText();
        if (content == null) return;

        // [#贝奥武夫=bĕi-ào-wū-fū#]
        String text = StringUtils.format("[#%s=%s#]", selection.text, pronounce);
        content.replace(selection.start, selection.end, text);

        int start = selection.start;
        int end = start + text.length();

        AliasEditor span = new AliasEditor(1);
        span.name = selection.text;
        span.inputRef = new WeakReference<>(input);
        span.value = pronounce;
        content.setSpan((ClickableSpan) span.span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Selection.setSelection(content, end, end);
    }

    /**
     * A caret gets the break tag inserted, a selection is replaced by it; the span runs from start
     * to start plus the tag length, and the selection is left where the edit puts it.
     */
    public final void insertBreakTag(SelectionRange selection, int breakTime) {
        AppCompatEditText input = this.input;
        Editable content = input.getText();
        if (content == null) return;

        String text = StringUtils.format("[#%dms#]", breakTime);

        int start = selection.start;
        int end = selection.end;
        int newEnd = start + text.length();

        if (start == end) {
            content.insert(start, text);
        }
        else {
            content.replace(start, end, text);
        }

        BreakSpan bs = new BreakSpan();
        bs.milliseconds = breakTime;
        bs.inputRef = new WeakReference<>(input);
        content.setSpan((ClickableSpan) bs.clickableSpan, start, newEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Animates an int from the current bottom padding down to 0 over 200 ms, using the same
     * listener type for frame updates and lifecycle events.
     */
    public final void collapseBottomPadding() {
        ValueAnimator varAnim = ValueAnimator.ofInt(getPaddingBottom(), 0);
        varAnim.setDuration(200);
        varAnim.addUpdateListener(new InputAnimatorListener(this, 0));
        varAnim.addListener(new InputAnimatorListener(this, 0));
        varAnim.start();
    }

    /**
     * The keyboard's top edge in parent coordinates is the parent height minus keyboardHeight. If
     * this view's bottom reaches past it, an int is animated from 0 up to the overlap plus 40 dp
     * over 250 ms. Example: parent 2000 and keyboard 800 give 1200; a bottom of 1500 then animates
     * to 300 plus 40 dp.
     */
    public final void scrollAboveKeyboard(int keyboardHeight) {
        final View parent = (View) getParent();
        int offset = parent.getHeight() - keyboardHeight;

        if (getBottom() < offset) return;

        int bottomPadding = getBottom() - offset;
        ValueAnimator varAnim = ValueAnimator.ofInt(0, bottomPadding + CommonUtils.dp2px(getContext(), 40));
        varAnim.setDuration(250);
        varAnim.addUpdateListener(new InputAnimatorListener(this, 1));
        varAnim.start();
    }

    /**
     * A caret steps one left unless at 0; a selection shrinks from its end, so 10..15 becomes
     * 10..14 and 10..11 collapses to a caret at 10.
     */
    public final void moveCursorLeft() {
        int start = this.input.getSelectionStart();
        int end = this.input.getSelectionEnd();

        if (start == end) {
            if (start <= 0) return;

            this.input.setSelection(start - 1, start - 1);
        }
        else {
            this.input.setSelection(start, end - 1);
        }
    }

    /**
     * A caret steps one right unless at the text length; a selection shrinks from its start, so
     * 10..15 becomes 11..15.
     */
    public final void moveCursorRight() {
        int start = this.input.getSelectionStart();
        int end = this.input.getSelectionEnd();

        if (start == end) {
            if (end >= this.input.length()) return;

            this.input.setSelection(end + 1, end + 1);
        }
        else {
            this.input.setSelection(start + 1, end);
        }
    }

    /**
     * Whatever isNotEmpty rejects hides the label with GONE, so it takes no space.
     */
    public void setBgm(String bgm) {
        this.bgmView.setText(bgm);
        if (StringUtils.isNotEmpty(bgm)) {
            this.bgmView.setVisibility(View.VISIBLE);
        }
        else {
            this.bgmView.setVisibility(View.GONE);
        }
    }

    public void setOnBgmDeleteListener(OnBgmDeleteListener onBgmDeleteListener) {
        this.bgmDeleteListener = onBgmDeleteListener;
    }


    /* Interface */

    public interface OnBgmDeleteListener {

        void onBgmDelete();

    }


}
