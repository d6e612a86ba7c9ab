/*
 * Holds the views of one prompt list item and wires its language buttons and copy button to
 * PromptClickListener with codes 0, 1 and 2. The Chinese button starts selected. zhContent and
 * enContent are the texts the two language buttons put into contentView.
 */
package app.prompt;

import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

public final class PromptViewHolder extends SelectableViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView contentView;
    public final TextView zhButton;
    public final TextView enButton;

    public String zhContent;
    public String enContent;

    public PromptViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.prompt_title_tv);
        subtitleView = itemView.findViewById(R.id.prompt_subtitle_tv);
        contentView = itemView.findViewById(R.id.prompt_content_tv);
        zhButton = itemView.findViewById(R.id.prompt_language_zh_btn);
        enButton = itemView.findViewById(R.id.prompt_language_en_btn);

        zhButton.setSelected(true);
        enButton.setSelected(false);
        zhButton.setOnClickListener(new PromptClickListener(this, 0));
        enButton.setOnClickListener(new PromptClickListener(this, 1));
        itemView.findViewById(R.id.prompt_copy_btn).setOnClickListener(new PromptClickListener(this, 2));
    }
}
