/*
 * Compound view built in init, which inflates a scroll view holding a text view, plus a start
 * button. Both clickable views get ScrollClickListener instances with codes 0 and 1. A
 * ScrollHelper is created over the scroll view, with a ScrollTimerDelegate that references this
 * view as its delegate. The setters forward text, size, color and alpha to the text view and speed
 * to the scroller, and the text view is kept at least as tall as this view after each measure.
 */
package com.fenlador.lib.tools.zalvalix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.widget.UIFrameLayout;

import java.lang.ref.WeakReference;

import app.logging.CommonUtils;
import app.scroll.ScrollHelper;
import scrolling.ScrollClickListener;
import scrolling.ScrollTimerDelegate;

/**
 * Zalvalix text in a ScrollView that ScrollTimer scrolls on its own. The start button and taps
 * on the text both go through ScrollClickListener.
 */
public class TPScrollTextView extends UIFrameLayout {

    public boolean flipped = false;
    public ScrollView scrollView;
    public TextView textView;
    public ImageButton startButton;

    public ScrollHelper scroller;
    /** The scroller holds its delegate weakly; this keeps it alive as long as the view. */
    public ScrollTimerDelegate timerDelegate;

    public TPScrollTextView(@NonNull Context context) {
        super(context);
    }

    public TPScrollTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TPScrollTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        //inflate
        View.inflate(context, R.layout.zalvalix_scroll_text_view, this);
        scrollView = findViewById(R.id.tp_scroll_view);
        textView = findViewById(R.id.tp_scroll_text_view);
        startButton = findViewById(R.id.tp_start_btn);

        //init scroller
        startButton.setOnClickListener(new ScrollClickListener(this, 0));
        textView.setOnClickListener(new ScrollClickListener(this, 1));
        scroller = new ScrollHelper(scrollView);
        timerDelegate = new ScrollTimerDelegate(this);
        scroller.delegate = new WeakReference<>(timerDelegate);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Setting the minimum height to this view's measured height lets short text still fill the
        // visible area. The child was already measured inside super.onMeasure, so the new minimum
        // applies on a later measure pass.
        textView.setMinimumHeight(getMeasuredHeight());
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextSize(int textSize) {
        // With this one-argument form TextView reads the size in scaled pixels (sp), so 30 means
        // 30sp.
        textView.setTextSize(textSize);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    public void setTextAlpha(float textAlpha) {
        textView.setAlpha(textAlpha);
    }

    public void setSpeed(int speed) {
        // Only stores the value on the scroller; how it sets the scroll rate is left to
        // ScrollHelper.
        scroller.speed = speed;
    }

    public void setFlipped(boolean flipped) {
        // Acts only on a change. A scaleX of -1 mirrors the text view around its pivot, which by
        // default is its center, so the text flips in place.
        if(flipped != this.flipped) {
            this.flipped = flipped;
            if (flipped) {
                textView.setScaleX(-1);
            } else {
                textView.setScaleX(1);
            }
        }
    }

    public void setContentMargin(int margin) {
        // The margin arrives in dp and is converted to px. It becomes equal left and right padding
        // of this whole view, and top and bottom padding stay unchanged.
        margin = CommonUtils.dp2px(getContext(), margin);
        setPadding(margin , getPaddingTop(), margin, getPaddingBottom());
    }
}
