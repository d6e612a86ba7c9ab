/*
 * Holds the single icon view of one accessory menu item, found in the item layout by id.
 */
package app.tts;

import android.view.View;
import android.widget.ImageView;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

public final class AccessoryMenuViewHolder extends SelectableViewHolder {
    public final ImageView iconView;

    public AccessoryMenuViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.tts_accessory_menu_iv);
    }
}
