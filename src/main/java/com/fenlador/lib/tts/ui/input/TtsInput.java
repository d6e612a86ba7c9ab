/*
 * EditText for the TTS text that wraps the keyboard's InputConnection in a TtsInputConnection, so
 * soft-keyboard backspaces reach backspaceListener first. Hardware DEL keys are intercepted the
 * same way in onKeyDown. On a tap, a ClickableSpan that strictly surrounds the cursor gets its
 * onClick. setSrtBean turns subtitle items into plain text with break tags between them.
 */
package com.fenlador.lib.tts.ui.input;

import android.content.Context;
import android.text.Editable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenlador.lib.common.features.srt.SrtBean;

import app.callback2.ActionDispatcher;

/**
 * The TTS text input. A backspace next to a tag removes the whole tag, and a tap on a tag opens
 * it.
 */
public class TtsInput extends AppCompatEditText {
    public TtsAccessoryView accessoryView;
    /**
     * One listener shared by both backspace paths, the input connection and the key events.
     */
    public final TtsInputConnection$BackspaceListener backspaceListener = new ActionDispatcher(this, 0);

    public TtsInput(Context context) {
        super(context);
    }

    public TtsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TtsInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAccessoryView(TtsAccessoryView accessoryView) {
        this.accessoryView = accessoryView;
    }

    /**
     * Subtitle lines in order; the silence between two lines becomes a break tag.
     */
    public void setSrtBean(SrtBean srt) {
        if (srt == null || !srt.valid()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // -1 means there is no previous line yet, so no break tag goes before the first line.
        int lastEnd = -1;
        for (SrtBean.SrtItem item : srt.srtList) {
            // Only a positive gap gives a tag: a line ending at 1200 followed by one beginning at
            // 1700 gives "[#500ms#]", while touching or overlapping lines add nothing.
            if (lastEnd >= 0 && item.beginMillis > lastEnd) {
                builder.append("[#").append(item.beginMillis - lastEnd).append("ms#]");
            }
            if (item.text != null) {
                builder.append(item.text);
            }
            // An item with null text still moves lastEnd, so the next gap is measured from its
            // end.
            lastEnd = item.endMillis;
        }
        // Replaces the whole content; a null or invalid srt leaves the text unchanged.
        setText(builder.toString());
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Returns null when the superclass offers no connection, rather than wrapping null.
        return connection == null ? null : new TtsInputConnection(connection, backspaceListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the listener removed a whole tag, the default single-character delete is skipped.
        if (keyCode == KeyEvent.KEYCODE_DEL && backspaceListener.onBackspace()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass runs first, so the cursor has already moved to the tapped position when
        // the spans are checked.
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Editable text = getText();
            int start = getSelectionStart();
            // Only a collapsed cursor counts, so a drag that selects a range opens no tag.
            if (text != null && start >= 0 && start == getSelectionEnd()) {
                ClickableSpan[] spans = text.getSpans(start, start, ClickableSpan.class);
                // Only a tap strictly inside a tag opens it, not one at its edge.
                if (spans.length > 0 && text.getSpanStart(spans[0]) < start && start < text.getSpanEnd(spans[0])) {
                    // Only the first span found at the cursor is opened.
                    spans[0].onClick(this);
                }
            }
        }
        return handled;
    }
}
