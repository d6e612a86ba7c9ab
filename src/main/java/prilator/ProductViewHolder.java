/*
 * Holds the title, price, subtitle and badge views of one purchasable product item, looked up once
 * from the item view. Selection state comes from SelectableViewHolder, which VipClickListener
 * relies on through the adapter's selected item.
 */
package prilator;

import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UITextView;

public final class ProductViewHolder extends SelectableViewHolder {

    public final TextView titleText;
    public final TextView priceText;
    public final TextView subtitleText;
    public final UITextView badgeText;

    public ProductViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.product_title_tv);
        priceText = (TextView) itemView.findViewById(R.id.product_price_tv);
        subtitleText = (TextView) itemView.findViewById(R.id.product_subtitle_tv);
        badgeText = (UITextView) itemView.findViewById(R.id.product_badge_tv);
    }

    /**
     * The override only forwards both flags to the base class, so selection visuals and animation
     * are entirely those of SelectableViewHolder.
     */
    @Override
    public void setSelectedState(boolean selected, boolean animated) {
        super.setSelectedState(selected, animated);
    }
}
