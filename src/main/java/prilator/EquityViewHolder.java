/*
 * Holds the icon and title views of one equity item, looked up once from the item view so binding
 * code can fill them directly.
 */
package prilator;

import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UIImageView;

/**
 * Selection behaviour comes unchanged from SelectableViewHolder.
 */
public final class EquityViewHolder extends SelectableViewHolder {

    public final UIImageView icon;
    public final TextView title;

    public EquityViewHolder(View itemView) {
        super(itemView);
        icon = (UIImageView) itemView.findViewById(R.id.equity_icon_iv);
        title = (TextView) itemView.findViewById(R.id.equity_title_tv);
    }
}
