/*
 * Handles taps on the keyboard accessory bar for the TTS text input, acting on the fragment's
 * input layout and accessory view. onPlay hides the keyboard and starts an audition. onItemClick
 * reads the current selection once, then inserts break tags, moves or widens the cursor selection,
 * or opens a break-time, phoneme or alias picker. Each picker receives a TtsSettingListener
 * holding that captured selection, so its later result applies to the range chosen at tap time.
 */
package app.tts;

import com.fenlador.lib.tts.ui.input.TtsAccessoryMenuLayout;
import com.fenlador.lib.tts.ui.input.TtsAliasDialog;
import com.fenlador.lib.tts.ui.input.TtsInputLayout;

import app.logging.StringUtils;
import app.logging.ToastUtils;
import editing.SelectionRange;

public final class AccessoryListener implements TtsAccessoryMenuLayout.OnAccessoryListener {

    public final TtsEditorFragment fragment;

    public AccessoryListener(TtsEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlay() {
        fragment.hideKeyboard(fragment.inputLayout);
        fragment.startAudition();
    }

    @Override
    public void onItemClick(AccessoryMenuItem item) {
        // Menu actions apply only while the text field has focus; taps made while focus is
        // elsewhere are ignored.
        if (!fragment.inputLayout.input.isFocused()) {
            return;
        }

        SelectionRange selection = fragment.inputLayout.getSelection();
        // A negative start or end means there is no usable cursor, so nothing is inserted or
        // opened.
        if (!(selection.start >= 0 && selection.end >= 0)) {
            return;
        }

        switch (item) {
            case HALT: {
                // Opens the break-time picker preset to 500, in the same unit as the fixed 1_000
                // and 2_000 breaks below.
                fragment.accessoryView.showBreakTime(500, new TtsSettingListener(this, selection));
            }
            break;
            case HALT_1_0: {
                fragment.inputLayout.insertBreakTag(selection, 1_000);
            }
            break;
            case HALT_2_0: {
                fragment.inputLayout.insertBreakTag(selection, 2_000);
            }
            break;
            case SHIFT_LEFT: {
                fragment.inputLayout.moveCursorLeft();
            }
            break;
            case SHIFT_RIGHT: {
                fragment.inputLayout.moveCursorRight();
            }
            break;
            case SELECT_LEFT: {
                TtsInputLayout inputLayout = fragment.inputLayout;
                int selectionStart = inputLayout.input.getSelectionStart();
                // Grows the selection one character to the left and keeps its end, so 3..5 becomes
                // 2..5; at position 0 nothing changes.
                if (selectionStart > 0) {
                    int selectionEnd = (selectionStart - 1);
                    inputLayout.input.setSelection(selectionEnd, inputLayout.input.getSelectionEnd());
                }
            }
            break;
            case SELECTION_RIGHT: {
                TtsInputLayout inputLayout = fragment.inputLayout;
                int selectionEnd = inputLayout.input.getSelectionEnd();
                if (selectionEnd < inputLayout.input.length()) {
                    inputLayout.input.setSelection(inputLayout.input.getSelectionStart(), selectionEnd + 1);
                }
            }
            break;
            case PHONEME: {
                if (StringUtils.isEmpty(selection.text)) {
                    return;
                }
                String value = selection.text;
                fragment.accessoryView.showPhoneme(value, new TtsSettingListener(this, selection));
            }
            break;
            case ALIAS: {
                if (StringUtils.isEmpty(selection.text)) {
                    ToastUtils.showToast("请选择需设置别名文字内容");
                    return;
                }
                TtsAliasDialog dialog = new TtsAliasDialog(fragment.requireContext());
                dialog.aliasTarget = selection.text;
                dialog.setOnAliasSetListener(new TtsSettingListener(this, selection));
                dialog.show();
            }
            break;
        }
    }
}
