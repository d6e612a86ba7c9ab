/*
 * Handles the three buttons of a prompt list item, chosen by the action code the view holder
 * passes in. Codes 0 and 1 switch the shown text between the holder's zhContent and enContent and
 * swap the two buttons' selected state. Any other code copies the text currently shown to the
 * clipboard.
 */
package app.prompt;

import app.logging.ListUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;

import android.view.View;
import android.widget.TextView;

public final class PromptClickListener implements View.OnClickListener {
    public final int action;
    public final PromptViewHolder host;

    public PromptClickListener(PromptViewHolder host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                host.zhButton.setSelected(true);
                host.enButton.setSelected(false);
                host.contentView.setText(host.zhContent);
                break;
            case 1:
                host.zhButton.setSelected(false);
                host.enButton.setSelected(true);
                host.contentView.setText(host.enContent);
                break;
            default:
                // Copies whatever contentView shows now, so the language picked last decides what
                // is copied; an empty view only gets a toast.
                TextView contentView = host.contentView;
                if (StringUtils.isEmpty(contentView.getText())) {
                    ToastUtils.showToast("内容为空，无法复制");
                } else {
                    ListUtils.copyToClipboard(v.getContext(), String.valueOf(contentView.getText()));
                }
                break;
        }
    }
}
