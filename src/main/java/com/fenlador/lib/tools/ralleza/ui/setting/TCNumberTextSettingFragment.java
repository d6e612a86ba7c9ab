/*
 * Binds the number text controls (a visibility switch, size and spacing sliders and a color bar)
 * and gives each its own listener holding this fragment. The listener classes are expected to
 * report through textChangeListener, which the number style fragment sets with a
 * NumberTextForwarder. The widget fields stay null until onViewCreated runs.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.common.base.BaseNoInsetsFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.ralleza.ui.widget.TCColorPickBar;
import com.fenlador.lib.tools.ralleza.ui.widget.TCSizeSeekBar;
import com.fenlador.lib.tools.ralleza.ui.widget.TCSwitcher;
import app.ralleza.setting.NumberTextChangeListener;
import app.ralleza.setting.NumberTextCheckedListener;

public class TCNumberTextSettingFragment extends BaseNoInsetsFragment {
    public TCSwitcher visibleSwitch;
    public TCSizeSeekBar sizeSlider;
    public TCSizeSeekBar spacingSlider;
    public TCColorPickBar colorPicker;

    /**
     * Null until set through setOnTitleTextChangeListener; callers should check it before
     * invoking.
     */
    public OnNumberTextChangeListener textChangeListener;

    public interface OnNumberTextChangeListener {
        void onTextSizeChanged(int size);
        void onTextColorChanged(int color);
        void onVisibleChanged(boolean visible);
        void onSpacingChanged(int space);
    }

    public void setOnTitleTextChangeListener(OnNumberTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    @Override
    public final int layoutId() {
        return R.layout.tc_number_text_setting_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        visibleSwitch = view.findViewById(R.id.tc_number_visible_switch);
        sizeSlider = view.findViewById(R.id.tc_text_size_slider);
        colorPicker = view.findViewById(R.id.tc_text_color_pick_bar);
        spacingSlider = view.findViewById(R.id.tc_spacing_slider);

        visibleSwitch.setOnCheckedListener(new NumberTextCheckedListener(this));
        // One listener class serves three controls, told apart by the integer passed with it: 0
        // for size, 1 for color, 2 for spacing.
        sizeSlider.setOnValueChangedListener(new NumberTextChangeListener(this, 0));
        colorPicker.setOnColorSelectedListener(new NumberTextChangeListener(this, 1));
        spacingSlider.setOnValueChangedListener(new NumberTextChangeListener(this, 2));
    }
}
