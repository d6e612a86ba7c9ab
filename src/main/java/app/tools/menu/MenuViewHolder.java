/*
 * Looks up a menu row's icon, title, subtitle and two hot views by id once, when the holder is
 * created. Both hot views start hidden with GONE until other code shows them.
 */
package app.tools.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UIImageView;
import com.fenlador.uikit.widget.UITextView;

public final class MenuViewHolder extends SelectableViewHolder {
    public final UIImageView iconView;
    public final TextView titleView, subtitleView;
    public final UITextView hotTextView;
    public final ImageView hotIconView;
    public MenuViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.menu_icon_iv);
        titleView = view.findViewById(R.id.menu_title_tv);
        subtitleView = view.findViewById(R.id.menu_subtitle_tv);
        // The row layout must contain both hot ids. A missing one leaves null here, and
        // setVisibility then throws NullPointerException.
        hotTextView = view.findViewById(R.id.menu_hot_tv);
        hotTextView.setVisibility(View.GONE);
        hotIconView = view.findViewById(R.id.menu_hot_iv);
        hotIconView.setVisibility(View.GONE);
    }
}
