/*
 * Sends title style changes to whichever box is selected at the moment of the change. Each handler
 * looks up the selection afresh, so switching boxes retargets the controls at once. Changes made
 * while nothing is selected are lost, not stored for the next box.
 */
package ralleza.editor.listeners;

import android.graphics.Typeface;

import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragment;
import com.fenlador.lib.tools.ralleza.ui.setting.TCTitleStyleFragment;
import com.fenlador.lib.tools.ralleza.ui.widget.TCTextBox;

/**
 * Applies title style changes to the selected box; with nothing selected they are dropped.
 */
public final class TitleStyleListener implements TCTitleStyleFragment.OnTitleStyleUpdateListener {
    public final TCEditorFragment fragment;

    public TitleStyleListener(TCEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleSizeChanged(int size) {
        TCTextBox textBox = fragment.canvasView.getSelectedTextBox();
        // Only the selected box changes; other boxes keep their size.
        if (textBox != null) textBox.setTextSize(size);
    }

    @Override
    public void onTitleColorChanged(int color) {
        TCTextBox textBox = fragment.canvasView.getSelectedTextBox();
        if (textBox != null) textBox.setTextColor(color);
    }

    @Override
    public void onStrokeWidthChanged(int width) {
        TCTextBox textBox = fragment.canvasView.getSelectedTextBox();
        if (textBox != null) textBox.setStrokeWidth(width);
    }

    @Override
    public void onStrokeColorChanged(int color) {
        TCTextBox textBox = fragment.canvasView.getSelectedTextBox();
        if (textBox != null) textBox.setStrokeColor(color);
    }

    @Override
    public void onTitleFontChanged(Typeface typeface) {
        TCTextBox textBox = fragment.canvasView.getSelectedTextBox();
        if (textBox != null) textBox.setTypeface(typeface);
    }

    /**
     * The switch of the text page is the direction switch: on writes the title vertically.
     */
    @Override
    public void onTitleVisibleChanged(boolean visible) {
        TCTextBox textBox = fragment.canvasView.getSelectedTextBox();
        if (textBox != null) textBox.setVertical(visible);
    }
}
