package app.ralleza.setting;

import com.google.android.material.tabs.TabLayout;
import com.fenlador.uikit.widget.UITextView;

/**
 * Keeps each tab's custom UITextView selected state in step with the tab. It assumes every tab
 * uses such a view.
 */
public final class FontTabSelectionHighlighter implements TabLayout.OnTabSelectedListener {
    @Override
    public final void a() {
    }

    @Override
    public final void b(com.google.android.material.tabs.b_2 b_2Var) {
        ((UITextView) b_2Var.f).setSelected(false);
    }

    @Override
    public final void c(com.google.android.material.tabs.b_2 b_2Var) {
        ((UITextView) b_2Var.f).setSelected(true);
    }
}
