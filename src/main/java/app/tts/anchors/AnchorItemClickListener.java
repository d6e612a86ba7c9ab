/*
 * Routes clicks in an anchor cell to the holder's clickListeners, passing the holder's current
 * adapter position. Action 0 calls onSelectClick and any other value calls onPlayClick. Nothing
 * happens while clickListeners is null.
 */
package app.tts.anchors;

import android.view.View;

public final class AnchorItemClickListener implements View.OnClickListener {
    public final int action;
    public final AnchorViewHolder holder;

    public AnchorItemClickListener(AnchorViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final AnchorViewHolder holder = this.holder;
        switch (action) {
            case 0:
                if (holder.clickListeners != null) {
                    holder.clickListeners.onSelectClick(holder.getAdapterPosition());
                }
                return;
            default:
                if (holder.clickListeners != null) {
                    holder.clickListeners.onPlayClick(holder.getAdapterPosition());
                }
        }
    }
}
