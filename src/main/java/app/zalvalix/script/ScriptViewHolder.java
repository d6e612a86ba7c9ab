/*
 * View holder for one script row. Its constructor looks up the title and content text views and
 * the board, pip and delete buttons once and keeps them. Its three setters each attach a click
 * listener to the matching button. ScriptAdapter calls these setters on every bind, so each call
 * replaces the previous listener.
 */
package app.zalvalix.script;

import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

public final class ScriptViewHolder extends SelectableViewHolder {
    public final TextView titleText;
    public final TextView contentText;

    public final View boardButton;
    public final View pipButton;
    public final View deleteButton;

    public ScriptViewHolder(View view) {
        super(view);
        this.titleText = view.findViewById(R.id.script_title_tv);
        this.contentText = view.findViewById(R.id.script_content_tv);

        this.boardButton = view.findViewById(R.id.script_board_btn);
        this.pipButton = view.findViewById(R.id.script_pip_btn);
        this.deleteButton = view.findViewById(R.id.script_delete_btn);
    }

    public void setOnBoardClickListener(View.OnClickListener listener) {
        this.boardButton.setOnClickListener(listener);
    }

    public void setOnPipClickListener(View.OnClickListener listener) {
        this.pipButton.setOnClickListener(listener);
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        this.deleteButton.setOnClickListener(listener);
    }
}
