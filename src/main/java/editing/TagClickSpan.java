package editing;

import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.fenlador.lib.tts.ui.input.TtsAliasDialog;

import app.tts.alias.AliasEditor;
import app.ui.payment.MultiCallbackHandler;

/**
 * The span over a tag in the TTS input. A tap on an alias tag opens the alias dialog to change
 * it; a tap on any other tag selects the whole tag.
 */
public final class TagClickSpan extends ClickableSpan {
    // AliasEditor or BreakSpan
    public final Object owner;

    public TagClickSpan(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        if (owner instanceof AliasEditor && ((AliasEditor) owner).type == 0) {
            AliasEditor editor = (AliasEditor) owner;
            TtsAliasDialog dialog = new TtsAliasDialog(widget.getContext());
            dialog.aliasTarget = editor.name;
            dialog.aliasValue = editor.value;
            dialog.setOnAliasSetListener(new MultiCallbackHandler(0, editor, editor));
            dialog.show();
            return;
        }
        if (widget instanceof AppCompatEditText) {
            Editable text = ((AppCompatEditText) widget).getText();
            if (text != null && text.getSpanStart(this) >= 0) {
                Selection.setSelection(text, text.getSpanStart(this), text.getSpanEnd(this));
            }
        }
    }

    // Tags keep the input's text style.
    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(0xFF3D7BFF);
    }
}
