package editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

/**
 * One font cell: the name (default font) or a preview image, and a download mark.
 */
public final class FontCellViewHolder extends SelectableViewHolder {
    public final ImageView downloadIcon;
    public final ImageView previewImage;
    public final TextView nameText;

    public FontCellViewHolder(View view) {
        super(view);
        downloadIcon = view.findViewById(R.id.tc_font_download_iv);
        previewImage = view.findViewById(R.id.tc_font_preview_iv);
        nameText = view.findViewById(R.id.tc_font_tv);
    }
}
