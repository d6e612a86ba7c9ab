/*
 * Copies typed titles into the canvas.
 */
package ralleza.editor.listeners;

import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragment;
import com.fenlador.lib.tools.ralleza.ui.setting.TCSettingFragment;
import com.fenlador.lib.tools.ralleza.ui.widget.TCTextBox;

/**
 * Typing in the settings input sets the title of the selected box.
 */
public final class TextInputListener implements TCSettingFragment.OnInputListener {
    public final TCEditorFragment fragment;

    public TextInputListener(TCEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInputChanged(String title) {
        // The box is looked up on each keystroke. With nothing selected the text is dropped and
        // not kept for a later box.
        TCTextBox textBox = fragment.canvasView.getSelectedTextBox();
        if (textBox != null) textBox.setText(title);
    }
}
