/*
 * Opens the screen for a tapped tools menu row. onItemClick stops unless
 * PrivacyRequireDialog.showIfNotAgreed returns true. It then reads the ToolsMenuData at that
 * position from the host fragment's menuAdapter and, by its ToolsMenuType, pushes a new fragment
 * onto the host's navigation fragment. Selection and data-refresh events are ignored.
 */
package app.tools.menu;

import android.view.View;

import app.asr.home.AsrHomeFragment;
import app.gpt.GptHomeFragment;
import app.zalvalix.script.HomeFragment;

import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;
import com.fenlador.lib.tools.home.data.ToolsMenuData;
import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragment;
import com.fenlador.uikit.controller.UIViewController;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import videoextract.VideoExtractFragment;

import md5tool.Md5Fragment;

import ocr.OcrFragment;

public final class ToolsMenuClickListener implements UIRecyclerView.AdapterDelegate {
    /**
     * The host supplies both the adapter items and, through self(), the controller used for the
     * privacy check and navigation.
     */
    public final ToolsHomeFragment host;

    public ToolsMenuClickListener(ToolsHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(View view, int position) {
        // When showIfNotAgreed returns false, the click ends without navigating, and this class
        // does not replay it later.
        if (! PrivacyRequireDialog.showIfNotAgreed(host.self())) {
            return;
        }

        // position must index an existing item of type ToolsMenuData, or the cast fails. A null
        // menu field makes the switch below throw NullPointerException.
        ToolsMenuData data = (ToolsMenuData) host.menuAdapter.getItem(position);
        ToolsMenuType menu = data.menu;
        // Every ToolsMenuType constant has a case, and each case builds a new fragment, so two
        // quick taps push two instances. A constant added without a case makes its row do nothing.
        switch (menu) {
            case ASR: {
                UIViewController controller = host.self();
                AsrHomeFragment fragment = new AsrHomeFragment();
                controller.requireNavigationFragment().pushFragment(fragment);
                break;
            }
            case OCR_IMAGE: {
                UIViewController controller = host.self();
                OcrFragment fragment = new OcrFragment();
                controller.requireNavigationFragment().pushFragment(fragment);
                break;
            }
            case VIDEO_EXTRACT: {
                UIViewController controller = host.self();
                VideoExtractFragment fragment = new VideoExtractFragment();
                controller.requireNavigationFragment().pushFragment(fragment);
                break;
            }
            case MD5: {
                UIViewController controller = host.self();
                Md5Fragment fragment = new Md5Fragment();
                controller.requireNavigationFragment().pushFragment(fragment);
                break;
            }
            case ZALVALIX: {
                UIViewController controller = host.self();
                HomeFragment fragment = new HomeFragment();
                controller.requireNavigationFragment().pushFragment(fragment);
                break;
            }
            case GPT: {
                UIViewController controller = host.self();
                GptHomeFragment fragment = new GptHomeFragment();
                controller.requireNavigationFragment().pushFragment(fragment);
                break;
            }
            case TRIPE_COVER: {
                UIViewController controller = host.self();
                TCEditorFragment fragment = new TCEditorFragment();
                controller.requireNavigationFragment().pushFragment(fragment);
                break;
            }
        }
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onDataRefresh() {

    }
}
