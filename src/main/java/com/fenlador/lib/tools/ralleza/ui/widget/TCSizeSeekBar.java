/*
 * Labeled slider that maps SeekBar progress, treated as a 0–100 scale, to an integer between
 * minValue and maxValue, and shows that integer in a value label. init inflates the layout,
 * attaches the seek bar listener and reads the optional title, percent, min, max and current-value
 * attributes. Values go in through setCurrentValue or setPercent. They come out through
 * getCurrentValue, which rebuilds the integer from progress.
 */
package com.fenlador.lib.tools.ralleza.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlador.lib.tools.R;

import listeners.SeekBarChangeListener;

public class TCSizeSeekBar extends LinearLayout {
    public SeekBar seekBar;
    public TextView titleView;
    public TextView valueView;
    public OnValueChangedListener valueChangedListener;
    public int minValue = 0;
    public int maxValue = 100;

    public TCSizeSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public TCSizeSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TCSizeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inflate(context, R.layout.tc_size_seek_bar, this);
        titleView = findViewById(R.id.tc_slider_title_tv);
        valueView = findViewById(R.id.tc_slider_value_tv);
        seekBar = findViewById(R.id.tc_slider_seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TCSizeSeekBar);
        if (a.hasValue(R.styleable.TCSizeSeekBar_tc_slider_title)) {
            CharSequence title = a.getText(R.styleable.TCSizeSeekBar_tc_slider_title);
            setTitle(title);
        }

        // This is applied before min and max are read, so a percent attribute acts on raw progress
        // and does not depend on the range.
        if (a.hasValue(R.styleable.TCSizeSeekBar_tc_slider_percent)) {
            float progress = a.getFloat(R.styleable.TCSizeSeekBar_tc_slider_percent, 0);
            setPercent(progress);
        }

        if (a.hasValue(R.styleable.TCSizeSeekBar_tc_slider_min_value)) {
            minValue = a.getInt(R.styleable.TCSizeSeekBar_tc_slider_min_value, minValue);
        }
        if (a.hasValue(R.styleable.TCSizeSeekBar_tc_slider_max_value)) {
            maxValue = a.getInt(R.styleable.TCSizeSeekBar_tc_slider_max_value, maxValue);
        }
        // Read last so that clamping and mapping use the configured range rather than the default
        // 0–100.
        if (a.hasValue(R.styleable.TCSizeSeekBar_tc_slider_current_value)) {
            int value = a.getInt(R.styleable.TCSizeSeekBar_tc_slider_current_value, minValue);
            value = Math.min(value, maxValue);
            value = Math.max(minValue, value);
            setCurrentValue(value);
        }

        a.recycle();
    }

    public int getCurrentValue() {
        // Adding 0.5 before the int cast rounds to the nearest integer. With min 10, max 50 and
        // progress 37, 0.37*40+10+0.5 = 25.3, which gives 25. The clamp keeps the result inside
        // the range.
        int value = (int) (getPercent() * (maxValue - minValue) + minValue + 0.5f);
        value = Math.min(value, maxValue);
        value = Math.max(minValue, value);
        return value;
    }

    public float getPercent() {
        return seekBar.getProgress() / 100.0f;
    }

    public void setCurrentValue(int value) {
        // Progress holds only whole percents, so the label shows the value read back from
        // progress, not the argument. setPercent pins out-of-range values.
        setPercent(((float) value - minValue) / (maxValue - minValue));
        setValueText("" + getCurrentValue());
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        valueChangedListener = listener;
    }

    public void setPercent(float percent) {
        // Scales to 0–100, clamps, then truncates, so 0.375 becomes 37.
        percent *= 100.0f;
        percent = Math.min(percent, 100);
        percent = Math.max(0, percent);
        seekBar.setProgress((int) percent);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setValueText(CharSequence text) {
        valueView.setText(text);
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }
}
