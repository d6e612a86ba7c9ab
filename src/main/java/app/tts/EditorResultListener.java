/*
 * Writes the choices made in the editor's template, role, pitch and background-music dialogs into
 * the presenter's TtsParam. Where a choice has a visible label, it also refreshes the matching
 * bottom-menu cell or the input layout's display. Each callback reads the host's presenter at the
 * moment it is called.
 */
package app.tts;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.fenlador.lib.tts.ui.editor.TtsEditorAdapterDelegate;
import com.fenlador.lib.tts.ui.editor.TtsEditorEmotionSelectDialog;
import com.fenlador.lib.tts.ui.editor.TtsEditorPitchDialog;
import com.fenlador.lib.tts.ui.editor.TtsEditorRoleDialog;
import com.fenlador.lib.tts.viewmodel.TtsAnchorRoleItemDTO;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;

/**
 * Forwards the editor's dialog results to TtsEditorFragment:
 * - OnEmotionSelectListener (template selection; updates TtsParam and menu item 0)
 * - OnRoleSelectListener (role selection; updates TtsParam and menu item 1)
 * - OnConfigListener (from TtsEditorPitchDialog; updates TtsParam pitch/volume/speed)
 * - FragmentResultListener (BGM id and name)
 */
public final class EditorResultListener
        implements TtsEditorEmotionSelectDialog.OnEmotionSelectListener,
        TtsEditorRoleDialog.OnRoleSelectListener,
        TtsEditorPitchDialog.OnConfigListener,
        FragmentResultListener {

    public final TtsEditorAdapterDelegate host;

    public EditorResultListener(TtsEditorAdapterDelegate host) {
        this.host = host;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // requestKey is not checked; a missing bgm_id reads as 0 and a missing bgm_name reads as
        // null, per Bundle's defaults.
        int bgmId = result.getInt("bgm_id");
        String bgmName = result.getString("bgm_name");

        var parent = host.presenter;
        parent.ttsParam.setBgm(bgmId, bgmName);
        parent.inputLayout.setBgm(bgmName);
    }

    @Override
    public void onConfigChanged(int pitch, float speed, int volume) {
        var ttsParam = host.presenter.ttsParam;
        ttsParam.pitch = pitch;
        ttsParam.volume = volume;
        ttsParam.speed = speed;

        ttsParam.toString();
    }

    @Override
    public void onRoleSelected(TtsAnchorRoleItemDTO role) {
        var parent = host.presenter;
        parent.ttsParam.role = role.value;

        String text = role.name;
        // The label is written to the MenuItem2 expected at menu position 1, on the enum constant
        // itself, and then that cell is redrawn.
        var adapter = parent.adapter;
        // The default role's name is replaced by the same text ROLE uses as its base name, so the
        // menu keeps its generic label.
        if ("默认".equalsIgnoreCase(text)) {
            text = "角色";
        }
        ((MenuItem2) adapter.items.get(0x1)).setDisplayName(text);
        adapter.notifyItemChanged(0x1);
    }

    @Override
    public void onEmotionSelected(TtsAnchorTemplateDTO template) {
        var parent = host.presenter;

        parent.ttsParam.set(template);

        String text = template.title;
        var adapter = parent.adapter;
        ((MenuItem2) adapter.items.get(0)).setDisplayName(text);
        adapter.notifyItemChanged(0);
    }
}
