package app.tts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UIImageView;

/**
 * Menu cell holder that looks up its icon and label views once at construction, so binding code
 * can set them without repeated view searches.
 */
public final class MenuViewHolder extends SelectableViewHolder {

    public final UIImageView iconView;
    public final TextView nameView;

    public MenuViewHolder(@NonNull View itemView) {
        super(itemView);

        this.iconView = itemView.findViewById(R.id.menu_icon_iv);
        this.nameView = itemView.findViewById(R.id.menu_name_tv);
    }
}
