/*
 * Holds the views of one inspiration grid cell: a label frame with its text and icon, plus the
 * title and subtitle. They are found once when the holder is built.
 */
package app.inspiration;

import android.view.View;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.fenlador.uikit.widget.UIImageView;
import com.fenlador.uikit.widget.UITextView;

public final class LabelViewHolder extends SelectableViewHolder {
    public final UITextView inspirationSubtitle;
    public final UITextView inspirationTitle;
    public final UIFrameLayout labelFrame;
    public final UIImageView labelIcon;
    public final UITextView labelText;

    public LabelViewHolder(View view) {
        super(view);
        this.labelFrame = (UIFrameLayout) view.findViewById(R.id.label_frame_layout);
        this.labelText = (UITextView) view.findViewById(R.id.label_tv);
        this.labelIcon = (UIImageView) view.findViewById(R.id.label_icon_iv);
        this.inspirationTitle = (UITextView) view.findViewById(R.id.inspiration_title_tv);
        this.inspirationSubtitle = (UITextView) view.findViewById(R.id.inspiration_subtitle_tv);
    }
}
