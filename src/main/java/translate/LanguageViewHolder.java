package translate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

/**
 * Row of the language list: the name, and a check mark shown while the row is selected.
 */
public final class LanguageViewHolder extends SelectableViewHolder {
    public final TextView languageName;
    public final ImageView checkView;

    public LanguageViewHolder(View itemView) {
        super(itemView);
        languageName = itemView.findViewById(R.id.language_name_tv);
        checkView = itemView.findViewById(R.id.language_check_iv);
        checkView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setSelectedState(boolean selected, boolean animated) {
        checkView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
