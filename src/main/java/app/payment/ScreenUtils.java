/*
 * Creates a PresetOrderFragment, stores the product parameters in its arguments as the Parcelable
 * PRESET_PARAMS before pushing it, and pushes it onto the host's navigation stack.
 */
package app.payment;

import com.fenlador.lib.common.features.payment.PresetOrderParams;
import com.fenlador.uikit.controller.UIViewController;

import app.logging.ToastUtils;
import app.ui.payment.PresetOrderFragment;

/**
 * Opens the preset order page for a chosen product.
 */
public final class ScreenUtils {

    public static void openOrderPage(UIViewController host, PresetOrderParams params) {
        PresetOrderFragment fragment = new PresetOrderFragment();
        ToastUtils.ensureArguments(fragment).putParcelable("PRESET_PARAMS", params);
        host.requireNavigationFragment().pushFragment(fragment);
    }
}
