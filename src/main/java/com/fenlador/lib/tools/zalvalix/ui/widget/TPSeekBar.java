/*
 * Labelled slider made of a title, a value label and a SeekBar, inflated from a layout and
 * configured from optional XML attributes for title, value text and percent. Position is exchanged
 * as a fraction from 0 to 1, mapped onto progress 0 to 100. Progress changes are relayed through a
 * SeekBarChangeListener built with this view. Subclasses turn the fraction into their own units
 * and write the label in updateValueText.
 */
package com.fenlador.lib.tools.zalvalix.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlador.lib.tools.R;

import scrolling.SeekBarChangeListener;

public class TPSeekBar extends FrameLayout {

    public TextView titleView;
    public TextView valueView;
    public SeekBar seekBar;

    public TPSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TPSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TPSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View.inflate(context, R.layout.zalvalix_setting_slider_bar, this);
        titleView = findViewById(R.id.tp_slider_title_tv);
        valueView = findViewById(R.id.tp_slider_value_tv);
        seekBar = findViewById(R.id.tp_slider_seekbar);
        // The listener is attached before the XML percent is applied below, so it already receives
        // the progress change that setProgress reports.
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));

        //arguments
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TPSeekBar);
        if (typedArray.hasValue(R.styleable.TPSeekBar_tp_seek_bar_title)) {
            setTitle(typedArray.getText(R.styleable.TPSeekBar_tp_seek_bar_title));
        }
        if (typedArray.hasValue(R.styleable.TPSeekBar_tp_seek_bar_value)) {
            setValue(typedArray.getText(R.styleable.TPSeekBar_tp_seek_bar_value));
        }
        if (typedArray.hasValue(R.styleable.TPSeekBar_tp_seek_bar_percent)) {
            // The attribute is a fraction; for example, 0.5 puts the slider at progress 50.
            setPercent(typedArray.getFloat(R.styleable.TPSeekBar_tp_seek_bar_percent, 0));
        }
        typedArray.recycle();
    }

    // subclasses show their value here
    public void updateValueText(boolean fromUser) {
    }

    public float getPercent() {
        // Progress is divided by 100 in float, so progress 37 gives 0.37 rather than an
        // integer-divided 0.
        float value = seekBar.getProgress();
        return value / 100;
    }

    public void setPercent(float percent) {
        // Scales to the 0 to 100 range, clamps, then truncates: 0.456 gives 45, 1.3 gives 100 and
        // -0.2 gives 0.
        int value = (int) Math.max(0, Math.min(percent * 100, 100));
        seekBar.setProgress(value);
        // The label also follows when the progress stays, as at the slider's start.
        updateValueText(false);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
    }
}
