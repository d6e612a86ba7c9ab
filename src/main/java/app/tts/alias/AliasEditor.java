package app.tts.alias;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.ref.WeakReference;

import editing.TagClickSpan;

/**
 * One tag in the TTS input: type 0 alias [@name=value#], 1 phoneme [#name=value#]. span is the
 * ClickableSpan set over the tag text.
 */
public final class AliasEditor {
    public final int type;
    public String name;
    public String value;
    public final Object span;
    public WeakReference<AppCompatEditText> inputRef;

    public AliasEditor(int type) {
        this.type = type;
        this.span = new TagClickSpan(this);
    }

    public final AppCompatEditText getEditText() {
        return inputRef == null ? null : inputRef.get();
    }
}
