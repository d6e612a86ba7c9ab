/*
 * Stacks four children in one frame, with each later child drawn above the earlier ones. The
 * progress ring, play icon and stop icon fill the button, and the loading indicator sits centred
 * at its own size. Only the play icon starts out visible, which matches state 0.
 */
package com.fenlador.lib.tts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.widget.UIActivityIndicatorView;
import com.fenlador.uikit.widget.UICircleProgressBar;

/**
 * Play button of a list row: play icon, loading indicator, or stop icon with a progress ring.
 * state follows the player: 0 idle, 1 preparing, 2 prepared, 3 playing.
 */
public class AudioPlayButton extends FrameLayout {
    /**
     * Starts at 0, matching the children's initial visibility.
     */
    public int state = 0;
    public final UICircleProgressBar progressView;
    public final UIActivityIndicatorView loadingView;
    public final ImageView playIconView;
    public final ImageView stopIconView;

    public AudioPlayButton(Context context) {
        this(context, null);
    }

    public AudioPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The order of addView matters: the icons added later draw over the progress ring.
        progressView = new UICircleProgressBar(context);
        progressView.setVisibility(View.GONE);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new UIActivityIndicatorView(context);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playIconView = new ImageView(context);
        playIconView.setImageResource(R.drawable.tts_play_ic);
        addView(playIconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stopIconView = new ImageView(context);
        stopIconView.setImageResource(R.drawable.tts_stop_ic);
        stopIconView.setVisibility(View.GONE);
        addView(stopIconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
