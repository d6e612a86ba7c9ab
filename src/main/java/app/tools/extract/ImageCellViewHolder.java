/*
 * View holder for one image cell: it looks up image_view once at construction, so binding can use
 * the field without searching the view tree again.
 */
package app.tools.extract;

import android.view.View;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UIImageView;

/**
 * One image of an extracted image set.
 */
public final class ImageCellViewHolder extends SelectableViewHolder {
    public final UIImageView imageView;

    public ImageCellViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image_view);
    }
}
