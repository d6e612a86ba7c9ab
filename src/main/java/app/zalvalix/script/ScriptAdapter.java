/*
 * Adapter for the script rows. Each row is a ScriptViewHolder built from the item layout, and
 * binding fills its title and content from the ScriptItemBean at that position. Binding also
 * attaches fresh ScriptItemClickListener objects with codes 0, 1 and 2 to the board, pip and
 * delete buttons, which forward to the adapter's delegate.
 */
package app.zalvalix.script;

import android.view.View;
import android.view.ViewGroup;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptItemBean;
import com.fenlador.uikit.recyclerview.ArrayItemAdapter;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.recyclerview.SingleSelectAdapter;

public final class ScriptAdapter extends ArrayItemAdapter {
    @Override
    public final SelectableViewHolder createItemViewHolder(ViewGroup group) {
        View itemView = SingleSelectAdapter.inflate2(group, R.layout.zalvalix_script_item_layout);
        ScriptViewHolder holder = new ScriptViewHolder(itemView);
        return holder;
    }

    @Override
    public final void bindItem(SelectableViewHolder viewHolder, int pos) {
        ScriptViewHolder holder = (ScriptViewHolder) viewHolder;
        ScriptItemBean item = (ScriptItemBean) getItem(pos);
        // A null item skips the text update, but the three listeners below are still attached.
        if (item != null) {
            holder.titleText.setText(item.title);
            holder.contentText.setText(item.text);
        }

        holder.setOnBoardClickListener(new ScriptItemClickListener(this, holder, 0));
        holder.setOnPipClickListener(new ScriptItemClickListener(this, holder, 1));
        holder.setOnDeleteClickListener(new ScriptItemClickListener(this, holder, 2));
    }
}
