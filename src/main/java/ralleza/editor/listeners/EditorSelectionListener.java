package ralleza.editor.listeners;

import com.fenlador.lib.tools.ralleza.ui.editor.TCCanvasView;
import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragment;
import com.fenlador.lib.tools.ralleza.ui.widget.TCTextBox;
import com.fenlador.uikit.widget.UIEditText;

/**
 * Puts the selected box's title into the settings input, or clears it when nothing is selected.
 */
public final class EditorSelectionListener implements TCCanvasView.OnSelectionChangeListener {
    public final TCEditorFragment fragment;

    public EditorSelectionListener(TCEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(TCCanvasView canvasView) {
        UIEditText inputEditText = fragment.settingFragment.inputEditText;
        if (inputEditText == null) return;
        TCTextBox textBox = canvasView.getSelectedTextBox();
        CharSequence text = textBox == null ? "" : textBox.getText();
        // The prompt shown in an empty box is not a title.
        if ("请输入标题".contentEquals(text)) text = "";
        inputEditText.setText(text);
        inputEditText.setSelection(inputEditText.length());
    }
}
