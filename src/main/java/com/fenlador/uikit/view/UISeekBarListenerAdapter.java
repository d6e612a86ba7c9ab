/*
 * Gives each of the three SeekBar change callbacks an empty default body, so an implementer
 * overrides only the ones it needs and still serves as a full SeekBar.OnSeekBarChangeListener.
 */
package com.fenlador.uikit.view;

import android.widget.SeekBar;

/**
 * SeekBar拖动监听
 */
public interface UISeekBarListenerAdapter extends SeekBar.OnSeekBarChangeListener {

    @Override
    default void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    default void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    default void onStopTrackingTouch(SeekBar seekBar) {

    }
}
