package editing;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.ref.WeakReference;

/**
 * A break tag [#<ms>ms#] in the TTS input.
 */
public final class BreakSpan {
    public int milliseconds;
    public WeakReference<AppCompatEditText> inputRef;
    public final Object clickableSpan = new TagClickSpan(this);
}
