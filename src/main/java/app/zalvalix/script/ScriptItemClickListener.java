/*
 * Forwards a row button click to the adapter's delegate: code 0 calls onBoardClick, 1 calls
 * onPipClick and any other code calls onItemDelete. Each branch acts only when the delegate
 * implements the script delegate interface, so with no delegate, or a delegate of another kind,
 * the click is dropped.
 */
package app.zalvalix.script;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.tools.zalvalix.ui.home.ScriptAdapter$ScriptAdapterDelegate;
import com.fenlador.uikit.recyclerview.SingleSelectAdapter;

public final class ScriptItemClickListener implements View.OnClickListener {
    public final int action;
    public final ScriptAdapter adapter;
    public final ScriptViewHolder holder;

    public ScriptItemClickListener(ScriptAdapter adapter, ScriptViewHolder viewHolder, int action) {
        super();
        this.action = action;
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        SingleSelectAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = holder;
        switch (this.action) {
            case 0: {
                if (adapter.delegate instanceof ScriptAdapter$ScriptAdapterDelegate) {
                    // The position is read on click rather than at bind time, so a row that moved
                    // after binding reports where it is now. While a layout is pending this can be
                    // RecyclerView.NO_POSITION (-1), which is passed on unchanged.
                    int pos = viewHolder.getBindingAdapterPosition();
                    ((ScriptAdapter$ScriptAdapterDelegate) adapter.delegate).onBoardClick(pos);
                }
                break;
            }
            case 1: {
                if (adapter.delegate instanceof ScriptAdapter$ScriptAdapterDelegate) {
                    int pos = viewHolder.getBindingAdapterPosition();
                    ((ScriptAdapter$ScriptAdapterDelegate) adapter.delegate).onPipClick(pos);
                }
                break;
            }
            default: {
                if (adapter.delegate instanceof ScriptAdapter$ScriptAdapterDelegate) {
                    int pos = viewHolder.getBindingAdapterPosition();
                    ((ScriptAdapter$ScriptAdapterDelegate) adapter.delegate).onItemDelete(pos);
                }
                break;
            }
        }
    }
}
