package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a view's original padding and adds the navigation bar's bottom inset to its bottom padding.
 * navigationBarHeight is the height read at setup; the applied insets take its place.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {

    private final View view;
    private final int paddingBottom;
    private final int paddingStart;
    private final int paddingTop;
    private final int paddingEnd;

    public PaddingInsetsListener(View view, int paddingBottom, int navigationBarHeight,
                                 int paddingStart, int paddingTop, int paddingEnd) {
        this.view = view;
        this.paddingBottom = paddingBottom;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom + bottom);
        return insets;
    }
}
