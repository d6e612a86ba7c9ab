/*
 * A selectable list view holder for one draft cell. It looks up the title, anchor name, word count
 * and date text views once at construction, so binding code can fill them without further
 * searches.
 */
package app.draft;

import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

public final class DraftCellHolder extends SelectableViewHolder {
    public final TextView titleView;
    public final TextView anchorNameView;
    public final TextView wordCountView;
    public final TextView dateView;

    public DraftCellHolder(View view) {
        super(view);
        // Each lookup returns null if the inflated cell layout lacks that id.
        this.titleView = view.findViewById(R.id.draft_cell_title_tv);
        this.anchorNameView = view.findViewById(R.id.draft_cell_anchor_name_tv);
        this.wordCountView = view.findViewById(R.id.draft_cell_word_count_tv);
        this.dateView = view.findViewById(R.id.draft_cell_date_tv);
    }
}
