/*
 * Holds the demo cell's text view, found once when the holder is built so that binding needs no
 * lookup.
 */
package app.inspiration;

import android.view.View;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UITextView;

public final class DemoViewHolder extends SelectableViewHolder {
    public final UITextView demoText;

    public DemoViewHolder(View view) {
        super(view);
        this.demoText = (UITextView) view.findViewById(R.id.demo_text_view);
    }
}
