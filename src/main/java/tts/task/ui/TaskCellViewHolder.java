/*
 * Holds a task list cell's title, subtitle and state text views. They are looked up once from the
 * item view in the constructor, so binding code can set them without further lookups.
 */
package tts.task.ui;

import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

public final class TaskCellViewHolder extends SelectableViewHolder {
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final TextView stateTv;

    public TaskCellViewHolder(View itemView) {
        super(itemView);
        titleTv = (TextView) itemView.findViewById(R.id.task_cell_title_tv);
        subtitleTv = (TextView) itemView.findViewById(R.id.task_cell_subtitle_tv);
        stateTv = (TextView) itemView.findViewById(R.id.task_cell_state_tv);
    }
}
