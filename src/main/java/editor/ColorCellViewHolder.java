package editor;

import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.view.UIView;

/**
 * One narrow colour cell of the colour bar.
 */
public final class ColorCellViewHolder extends SelectableViewHolder {
    public ColorCellViewHolder(final UIView v) {
        super(v);
    }
}
