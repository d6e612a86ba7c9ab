package com.fenlador.lib.tts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlador.lib.tts.R;
import com.fenlador.uikit.widget.UICircleImageView;

/**
 * Round anchor avatar with an AI-level badge at its bottom end.
 */
public class AnchorAvatarView extends FrameLayout {
    public final UICircleImageView avatarView;
    public final TextView levelView;

    public AnchorAvatarView(Context context) {
        this(context, null);
    }

    public AnchorAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new UICircleImageView(context);
        avatarView.setId(R.id.anchor_avatar_civ);
        avatarView.setImageResource(R.drawable.qx_avatar_default);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        levelView = new TextView(context);
        levelView.setId(R.id.anchor_avatar_level_tv);
        levelView.setTextSize(8);
        levelView.setVisibility(View.GONE);
        addView(levelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setAvatar(String url) {
        // By the context, not the view: a reply that lands while the page is popping would put
        // Glide's fragment on the page stack.
        Glide.with(getContext()).load(url).placeholder(R.drawable.qx_avatar_default).into(avatarView);
    }

    // Level 0 hides the badge.
    public void setAiLevel(int level) {
        levelView.setText("AI");
        levelView.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
    }
}
