/*
 * Shows whether a colour swatch is selected by changing the border colour of the swatch's
 * ShapeBackground. A selected swatch gets the accent colour and an unselected one gets
 * ui_color_eee. The border width stays 1 in both states.
 */
package editor;

import android.content.Context;

import app.viewutil.ShapeBackground;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.view.UIView;

public final class ColorSwatchViewHolder extends SelectableViewHolder {
    public ColorSwatchViewHolder(final UIView v) {
        super(v);
    }

    @Override
    public void setSelectedState(final boolean isSelected, final boolean scrollToBounds) {
        super.setSelectedState(isSelected, scrollToBounds);
        // The cast assumes the holder wraps a UIView, as EditorMenuAdapter builds it for view type
        // 0. Any other item view makes this line throw ClassCastException.
        final UIView itemView = (UIView) this.itemView;
        if (isSelected) {
            final ShapeBackground background = itemView.getViewExtension();
            background.borderWidth = 1;
            final Context context = background.view.getContext();
            background.borderColors = context.getColorStateList(R.color.accent);
            // applyBackground runs after the border fields are assigned, the same order the
            // adapter uses when it first builds the swatch.
            background.applyBackground();
        }
        else {
            final ShapeBackground background = itemView.getViewExtension();
            background.borderWidth = 1;
            final Context context = background.view.getContext();
            background.borderColors = context.getColorStateList(R.color.ui_color_eee);
            background.applyBackground();
        }
    }
}
