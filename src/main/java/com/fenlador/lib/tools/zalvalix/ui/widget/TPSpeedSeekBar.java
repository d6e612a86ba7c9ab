/*
 * Maps the slider onto whole speeds from 1 to 10 and labels it as x followed by the speed. Only
 * updates the base class marks as coming from the user reach the speed listener.
 */
package com.fenlador.lib.tools.zalvalix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.logging.StringUtils;

public class TPSpeedSeekBar extends TPSeekBar {

    public OnSpeedUpdateListener speedListener;

    public TPSpeedSeekBar(Context context) {
        super(context);
    }

    public TPSpeedSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TPSpeedSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void updateValueText(boolean fromUser) {
        setValue(StringUtils.format("x%d", getCurrentSpeed()));
        if (fromUser && speedListener != null) {
            speedListener.onSpeedUpdate(getCurrentSpeed());
        }
    }

    public int getCurrentSpeed() {
        // Truncates toward zero: progress 50 gives 1 + 0.5 × 9 = 5.5, shown as 5, and progress 100
        // gives 10.
        return (int) (1 + getPercent() * 9);
    }

    public void setCurrentSpeed(float speed) {
        // Inverse of the mapping above. For example, speed 5 gives (5 − 1) / 9 ≈ 0.444, which
        // setPercent truncates to progress 44.
        setPercent((speed - 1f) / 9);
    }

    public void setOnSpeedUpdateListener(OnSpeedUpdateListener l) {
        this.speedListener = l;
    }

    public interface OnSpeedUpdateListener {
        void onSpeedUpdate(int speed);
    }
}
