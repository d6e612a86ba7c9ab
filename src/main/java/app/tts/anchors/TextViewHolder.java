/*
 * Holder whose item view itself is a UITextView; the constructor's cast fails for any other view
 * type.
 */
package app.tts.anchors;

import android.view.View;

import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UITextView;

public final class TextViewHolder extends SelectableViewHolder {

    public final UITextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        textView = (UITextView) itemView;
    }

}
