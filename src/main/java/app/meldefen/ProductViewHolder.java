package app.meldefen;

import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

/**
 * Holds the title, price and subtitle views of one product card, so the adapter can fill them
 * without looking them up again; selection comes from SelectableViewHolder.
 */
public final class ProductViewHolder extends SelectableViewHolder {
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ProductViewHolder(View itemView) {
        super(itemView);
        // The item layout must supply these three ids as TextViews; a missing id leaves its field
        // null.
        this.titleView = (TextView) itemView.findViewById(R.id.product_title_tv);
        this.priceView = (TextView) itemView.findViewById(R.id.product_price_tv);
        this.subtitleView = (TextView) itemView.findViewById(R.id.product_subtitle_tv);
    }

    @Override // com.fenlador.uikit.recyclerview.SelectableViewHolder
    public final void setSelectedState(boolean selected, boolean animated) {
        super.setSelectedState(selected, animated);
    }
}
