/*
 * Binds the title's visibility switch, size slider and color bar, and gives each control its own
 * listener class holding this fragment. Those listeners read textChangeListener, which the title
 * style fragment sets with a TitleTextForwarder. Visibility changes pass on only when the switch
 * is pressed by the user.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.ralleza.ui.widget.TCColorPickBar;
import com.fenlador.lib.tools.ralleza.ui.widget.TCSizeSeekBar;
import com.fenlador.lib.tools.ralleza.ui.widget.TCSwitcher;

public class TCTitleTextSettingFragment extends BaseKeyboardFragment {
    public TCSwitcher visibleSwitch;
    public TCSizeSeekBar sizeSlider;
    public TCColorPickBar colorPicker;

    /**
     * Null until set; each control's listener checks it before calling.
     */
    public OnTitleTextChangeListener textChangeListener;

    public interface OnTitleTextChangeListener {
        void onTitleColorChanged(int color);
        void onTitleSizeChanged(int size);
        void onTitleVisibleChanged(boolean visible);
    }

    public void setOnTitleTextChangeListener(OnTitleTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    @Override
    public final boolean preferredAdjustStatusBar() {
        return false;
    }

    @Override
    public final int layoutId() {
        return R.layout.tc_title_text_setting_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        visibleSwitch = view.findViewById(R.id.tc_text_direction_switch);
        sizeSlider = view.findViewById(R.id.tc_text_size_slider);
        colorPicker = view.findViewById(R.id.tc_text_color_pick_bar);

        // TitleVisibleListener forwards only pressed changes, so code that sets the switch does
        // not notify textChangeListener.
        visibleSwitch.setOnCheckedListener(new TitleVisibleListener(this));
        sizeSlider.setOnValueChangedListener(new TitleSizeListener(this));
        colorPicker.setOnColorSelectedListener(new TitleColorListener(this));
    }
}
