/*
 * Forwards every number style control to the canvas's "3 2 1" labels. Unlike title styles, these
 * changes do not depend on a selected box and apply to all numbers at once.
 */
package ralleza.editor.listeners;

import android.graphics.Typeface;

import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragment;
import com.fenlador.lib.tools.ralleza.ui.setting.TCNumberStyleFragment;

/**
 * Applies number style changes to the "3 2 1" labels of the canvas.
 */
public final class NumberStyleListener implements TCNumberStyleFragment.OnNumberStyleUpdateListener {
    public final TCEditorFragment fragment;

    public NumberStyleListener(TCEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumberSizeChanged(int size) {
        fragment.canvasView.setNumberTextSize(size);
    }

    @Override
    public void onNumberColorChanged(int color) {
        fragment.canvasView.setNumberTextColor(color);
    }

    @Override
    public void onNumberStrokeWidthChanged(int width) {
        fragment.canvasView.setNumberStrokeWidth(width);
    }

    @Override
    public void onNumberStrokeColorChanged(int color) {
        fragment.canvasView.setNumberStrokeColor(color);
    }

    @Override
    public void onNumberFontChanged(Typeface typeface) {
        fragment.canvasView.setNumberTextTypeface(typeface);
    }

    @Override
    public void onNumberVisibleChanged(boolean visible) {
        // false turns the number labels off entirely.
        fragment.canvasView.setNumberEnable(visible);
    }

    @Override
    public void onNumberSpacingChanged(int space) {
        // Sets the labels' spacing from the bottom edge.
        fragment.canvasView.setNumberBottomSpacing(space);
    }
}
