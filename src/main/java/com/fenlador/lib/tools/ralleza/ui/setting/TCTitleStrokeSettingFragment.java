/*
 * Binds a stroke width slider and a stroke color bar, and registers a separate
 * TitleStrokeChangeListener holding this fragment on each. Changes reach strokeListener, which the
 * title and number style fragments fill with their own forwarders. The same class serves both
 * panels.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.ralleza.ui.widget.TCColorPickBar;
import com.fenlador.lib.tools.ralleza.ui.widget.TCSizeSeekBar;

import app.ralleza.setting.TitleStrokeChangeListener;

public class TCTitleStrokeSettingFragment extends BaseKeyboardFragment {
    public TCSizeSeekBar strokeWidthSlider;
    public TCColorPickBar strokeColorPicker;

    /**
     * Null until a parent style fragment sets it in its onViewCreated.
     */
    public OnStrokeUpdateListener strokeListener;

    public interface OnStrokeUpdateListener {
        void onStrokeWidthChanged(int width);
        void onStrokeColorChanged(int color);
    }

    public void setOnStrokeUpdateListener(OnStrokeUpdateListener listener) {
        this.strokeListener = listener;
    }

    @Override
    public final int layoutId() {
        return R.layout.tc_title_stroke_setting_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        strokeWidthSlider = view.findViewById(R.id.tc_stroke_width_slider);
        strokeColorPicker = view.findViewById(R.id.tc_stroke_color_pick_bar);
        // The width slider and color bar get two separate listener instances of the same class.
        strokeWidthSlider.setOnValueChangedListener(new TitleStrokeChangeListener(this));
        strokeColorPicker.setOnColorSelectedListener(new TitleStrokeChangeListener(this));
    }
}
