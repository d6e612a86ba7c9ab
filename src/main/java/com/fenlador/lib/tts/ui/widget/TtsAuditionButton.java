/*
 * Button with three centred children: an idle label, a loading indicator and a stop label.
 * onAuditionStateChanged stores the state and makes exactly one child visible: the indicator for 1
 * and 3, the stop label for 2, and the idle label otherwise. onAuditionReady shows the message it
 * is given as a toast.
 */
package com.fenlador.lib.tts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.service.TtsAuditionDelegate;
import com.fenlador.uikit.widget.UIActivityIndicatorView;

import app.logging.ToastUtils;

/**
 * Audition button of the editors. state: 0 idle, 1 loading, 2 playing, 3 audio loaded, 4 done,
 * 500 error; while it is 2 a tap stops the audition.
 */
public class TtsAuditionButton extends FrameLayout implements TtsAuditionDelegate {
    public int state = 0;
    public final TextView idleView;
    public final UIActivityIndicatorView loadingView;
    public final TextView playingView;

    public TtsAuditionButton(Context context) {
        this(context, null);
    }

    public TtsAuditionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        idleView = new TextView(context);
        idleView.setId(R.id.tts_audition_idle_view);
        idleView.setText("试听");
        addView(idleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = new UIActivityIndicatorView(context);
        loadingView.setId(R.id.tts_audition_loading_view);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playingView = new TextView(context);
        playingView.setId(R.id.tts_audition_playing_view);
        playingView.setText("停止");
        addView(playingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Must run after all three children are added, because it sets their visibility; it leaves
        // only the idle label showing.
        onAuditionStateChanged(0);
    }

    @Override
    public void onAuditionStateChanged(int state) {
        this.state = state;
        // State 3 shows the indicator just as state 1 does.
        boolean loading = state == 1 || state == 3;
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        playingView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        // Any other code, such as 0, 4, 500 or an unknown value, falls back to the idle label, so
        // exactly one child is visible in every case.
        idleView.setVisibility(!loading && state != 2 ? View.VISIBLE : View.GONE);
    }

    // Called with the status and its text when the audition fails.
    @Override
    public void onAuditionReady(int code, String message) {
        ToastUtils.showToast(message);
    }
}
