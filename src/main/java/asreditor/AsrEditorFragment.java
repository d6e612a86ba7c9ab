/*
 * Keyboard-aware fragment holding one text field. The navigation bar's more button opens the TTS
 * editor with the typed text, or shows a toast when the field has no text.
 */
package asreditor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.uikit.controller.UINavigationBar;

import app.logging.LogUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;

/**
 * 文案编辑: a free text editor opened from the ASR home's more button; the bar's 配音 button sends
 * the text to the TTS editor.
 */
public class AsrEditorFragment extends BaseKeyboardFragment {
    public EditText inputEdit;

    @Override
    public int layoutId() {
        return R.layout.tools_asr_editor_fragment;
    }

    @Override
    public void onNavigationBarCreated(UINavigationBar navigationBar) {
        super.onNavigationBarCreated(navigationBar);
        navigationBar.setOnMoreListener(v -> {
            // The listener reads inputEdit at tap time, so it depends on onViewCreated having
            // bound the field first.
            if (StringUtils.hasText(inputEdit.getText())) {
                LogUtils.openTtsEditor(self(), String.valueOf(inputEdit.getText()));
            } else {
                ToastUtils.showToast("文案内容为空");
            }
        });
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        inputEdit = rootView.findViewById(R.id.input_edit);
    }

    @Override
    public boolean preferredWatchKeyboard() {
        return true;
    }
}
