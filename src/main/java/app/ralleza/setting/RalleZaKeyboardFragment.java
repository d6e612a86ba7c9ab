/*
 * Keyboard fragment that only supplies its layout; everything else comes from
 * BaseKeyboardFragment.
 */
package app.ralleza.setting;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;

public class RalleZaKeyboardFragment extends BaseKeyboardFragment {
    @Override
    public final int layoutId() {
        return R.layout.tc_keyboard_fragment;
    }
}
