/*
 * Shows a reward dialog with a title, a message, tips, a commit button and a close button.
 * onInitView copies the public title, message and tips strings into the text views once, so they
 * and the listener must be set before the view is built. Both buttons are handled by
 * RewardDialogClickListener: commit dismisses and then notifies the listener, and close only
 * dismisses.
 */
package com.fenlador.lib.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseDialog;

public final class RewardDialog extends BaseDialog
{
    @Override
    public final int getLayoutId() {
        return R.layout.qx_reward_dialog;
    }

    @Override
    public final void onInitView(View view, Bundle savedInstanceState)
    {
        titleTV = (TextView) view.findViewById(R.id.reward_dialog_title_tv);
        messageTV = view.findViewById(R.id.reward_dialog_message_tv);
        tipsTV = view.findViewById(R.id.reward_dialog_tips_tv);

        titleTV.setText(title);
        messageTV.setText(message);
        tipsTV.setText(tips);

        view.findViewById(R.id.reward_dialog_commit_btn)
            .setOnClickListener(new RewardDialogClickListener(this, 0));

        view.findViewById(R.id.reward_dialog_close_btn)
            .setOnClickListener(new RewardDialogClickListener(this, 1));
    }

    public void setOnRewardDoneListener(QXRewardDialog$OnRewardDoneListener listener)
    {
        this.listener = listener;
    }

    public RewardDialog(Context context)
    {
        super(context);
    }

    public String title;
    public String message;
    public String tips;
    public TextView titleTV;
    public TextView messageTV;
    public TextView tipsTV;

    /**
     * Stays null if setOnRewardDoneListener is never called, and a commit click then only
     * dismisses.
     */
    public QXRewardDialog$OnRewardDoneListener listener;
}
