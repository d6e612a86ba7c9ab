/*
 * Bottom sheet for adjusting pitch, speed and volume with three seek bars. Callers set the pitch,
 * volume and speed fields before showing it. onViewCreated maps them onto bar positions, writes
 * their text labels, then attaches a PitchSeekBarListener to each bar with codes 0, 1 and 2. The
 * reset and commit buttons get PitchClickListener codes 0 and 1, and OnConfigListener reports the
 * three values together.
 */
package com.fenlador.lib.tts.ui.editor;

import app.logging.StringUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.lib.tts.R;

import app.tts.PitchClickListener;
import app.tts.PitchSeekBarListener;

public class TtsEditorPitchDialog extends BaseBottomSheetFragment {

    public static final int DEFAULT_VALUE = 0;

    public int pitch;
    public int volume;
    public float speed;

    public OnConfigListener configListener;
    public TextView pitchValueText;
    public TextView speedValueText;
    public TextView volumeValueText;

    @Override
    public int layoutId() {
        return R.layout.tts_editor_pitch_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.tts_config_reset_btn).setOnClickListener(new PitchClickListener(this, 0));
        view.findViewById(R.id.tts_config_commit_btn).setOnClickListener(new PitchClickListener(this, 1));

        SeekBar pitchSeekBar = view.findViewById(R.id.tts_config_pitch_seekbar);
        pitchValueText = view.findViewById(R.id.tts_config_pitch_value_tv);
        SeekBar speedSeekBar = view.findViewById(R.id.tts_config_speed_seekbar);
        speedValueText = view.findViewById(R.id.tts_config_speed_value_tv);
        SeekBar volumeSeekBar = view.findViewById(R.id.tts_config_volume_seekbar);
        volumeValueText = view.findViewById(R.id.tts_config_volume_value_tv);

        pitchSeekBar.setMax(1000);
        // Pitch sits on a 0 to 1000 bar offset by 500, so values from -500 to 500 fit, and a pitch
        // of 0 sits at 500.
        pitchSeekBar.setProgress(pitch + 500);
        pitchValueText.setText(StringUtils.format("%d", pitch));
        // Listeners are attached after setProgress so the initial positions do not reach them as
        // changes.
        pitchSeekBar.setOnSeekBarChangeListener(new PitchSeekBarListener(this, 0));

        // Map the speed factor onto the seek bar around its midpoint of 50
        int speedProgress;
        float offsetSpeed = speed - 1.0f;
        // Speeds above 1 use half the scale of speeds below it, so 0.5 to 2.0 spans 0 to 100 with
        // 1.0 at 50. A speed of 1.5 gives (int)25 + 50 = 75, and 0.75 gives (int)(-25 + 50) = 25.
        if ((int) (offsetSpeed * 100) >= 1) {
            speedProgress = (int) (offsetSpeed * 50.0f) + 50;
        } else {
            speedProgress = (int) (offsetSpeed * 100.0f + 50.0f);
        }

        speedSeekBar.setProgress(speedProgress);
        speedValueText.setText(StringUtils.format("x%.2f", speed));
        speedSeekBar.setOnSeekBarChangeListener(new PitchSeekBarListener(this, 1));

        // Volume is used as the bar position and label text unchanged, without any offset.
        volumeSeekBar.setProgress(volume);
        volumeValueText.setText(String.valueOf(volume));
        volumeSeekBar.setOnSeekBarChangeListener(new PitchSeekBarListener(this, 2));


    }

    public void setOnConfigListener(OnConfigListener configListener) {
        this.configListener = configListener;
    }

    public interface OnConfigListener {
        void onConfigChanged(int pitch, float speed, int volume);
    }
}
