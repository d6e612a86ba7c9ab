/*
 * Row view for one chat message, styled as either a question or an answer. The constructor fixes
 * the three colors, binds the views and attaches click listeners: copy as action 0, delete as
 * action 1, and a DebouncedClickListener on the text. bind takes the answer branch when
 * item.number equals 2 and the question branch otherwise. It then sets avatar visibility,
 * alignment, card color, text color and the action bar. For answers, item.size also chooses the
 * text and whether copy and delete are enabled.
 */
package app.ui.chat;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.ui.chat.ChatMessageAdapter$ChatMessageAdapterDelegate;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UICircleImageView;
import com.fenlador.uikit.widget.UIImageView;

import app.model2.Holder;
import theme.colors.ThemeColors;

public final class ChatMessageViewHolder extends SelectableViewHolder {
    public final UICircleImageView answerAvatarView;
    public final UICircleImageView questionAvatarView;
    public final CardView messageCard;
    public final LinearLayout messageContainer;
    public final TextView messageTextView;
    public final LinearLayout actionLayout;
    public final UIImageView deleteButton;
    public final UIImageView copyButton;
    /**
     * Set by the adapter when the row is created. The copy and delete listeners read it on every
     * click, so while it is null both do nothing.
     */
    public ChatMessageAdapter$ChatMessageAdapterDelegate delegate;
    /**
     * Question cards use the theme's primary accent, read once per holder at construction. A later
     * theme change therefore shows only in rows created afterwards.
     */
    public final int questionBackgroundColor;
    public final int answerBackgroundColor;
    public final int answerTextColor;


    public ChatMessageViewHolder(View view) {
        super(view);
        this.answerTextColor = Color.parseColor("#333333");
        this.answerBackgroundColor = Color.parseColor("#eeeeee");
        this.questionBackgroundColor = ThemeColors.getAccentColor(view.getContext(), ThemeColors.PRIMARY);
        this.answerAvatarView = view.findViewById(R.id.gpt_answer_avatar_view);
        this.questionAvatarView = view.findViewById(R.id.gpt_question_avatar_view);
        this.messageTextView = view.findViewById(R.id.gpt_message_text_vew);
        // The answer avatar starts hidden. bind sets both avatars' visibility on every call, so a
        // recycled row never keeps the other role's avatar.
        this.answerAvatarView.setVisibility(View.INVISIBLE);
        this.messageContainer = view.findViewById(R.id.gpt_message_container_ll);
        this.messageCard = view.findViewById(R.id.gpt_message_card_view);
        this.actionLayout = view.findViewById(R.id.gpt_msg_action_ll);
        this.copyButton = view.findViewById(R.id.gpt_msg_copy_iv);
        this.deleteButton = view.findViewById(R.id.gpt_msg_delete_iv);
        this.copyButton.setOnClickListener(new ChatActionClickListener(this, 0));
        this.deleteButton.setOnClickListener(new ChatActionClickListener(this, 1));
        this.messageTextView.setOnClickListener(new DebouncedClickListener(this));
    }

    public final void bind(Holder item) {
        boolean isAnswerRole = item.number == 2;
        if (isAnswerRole) {
            this.answerAvatarView.setVisibility(View.VISIBLE);
            this.questionAvatarView.setVisibility(View.INVISIBLE);
            this.messageContainer.setGravity(Gravity.START);
            this.messageCard.setCardBackgroundColor(this.answerBackgroundColor);
            this.messageTextView.setTextColor(this.answerTextColor);
            this.actionLayout.setVisibility(View.VISIBLE);

            // For answers, item.size selects the text: -1 shows item.label, 0 and 1 show the
            // waiting string, and 2 to 4 show item.text. Any other value leaves the text the
            // recycled row already had.
            switch (item.size) {
                case -1:
                    this.messageTextView.setText(item.label);
                    break;
                case 0:
                case 1:
                    this.messageTextView.setText(R.string.gpt_answer_waiting_msg);
                    break;
                case 2:
                case 3:
                case 4:
                    this.messageTextView.setText(item.text);
                    break;
            }

            int actionStatus = item.size;
            // Copy and delete are enabled only for size 3 or 4. For example, a size 2 answer shows
            // its text with both buttons disabled.
            boolean hasValidAction = (actionStatus == 3 || actionStatus == 4);
            this.copyButton.setEnabled(hasValidAction);
            this.deleteButton.setEnabled(hasValidAction);
        } else {
            this.answerAvatarView.setVisibility(View.INVISIBLE);
            this.questionAvatarView.setVisibility(View.VISIBLE);
            this.messageContainer.setGravity(Gravity.END);
            this.messageCard.setCardBackgroundColor(this.questionBackgroundColor);
            // Questions always get white text and a hidden action bar, and take their text from
            // item.text whatever item.size is.
            this.messageTextView.setTextColor(Color.WHITE);
            this.actionLayout.setVisibility(View.GONE);

            this.messageTextView.setText(item.text);
        }
    }
}
