/*
 * Handles taps on the editor's menu items by switching on the MenuItem2 stored at the tapped
 * position. Emotion, role and pitch open bottom sheet dialogs seeded from the presenter's current
 * TtsParam and anchor details, and background music pushes a selection fragment. Their results
 * come back through an EditorResultListener wrapping this delegate. Draft, import and help items
 * navigate elsewhere, with drafts gated behind a login check. Saving an anchor serializes the
 * current settings to JSON and opens a page with it as a query parameter.
 */
package com.fenlador.lib.tts.ui.editor;

import app.logging.StringUtils;
import app.logging.ToastUtils;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.QXJson;
import com.fenlador.lib.tts.service.TtsParam;
import com.fenlador.lib.tts.ui.bgm.BgmSelectFragment;
import com.fenlador.lib.tts.viewmodel.TtsAnchorDetailsData;
import com.fenlador.lib.tts.viewmodel.TtsCustomAnchorAddParams;
import com.fenlador.uikit.controller.UIViewController;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.tts.EditorResultListener;
import app.tts.TtsEditorFragment;
import app.tts.MenuItem2;
import app.tts.TtsDialogListener;

import app.draft.DraftListFragment;

import navigation.FragmentNavigator;

public final class TtsEditorAdapterDelegate implements UIRecyclerView.AdapterDelegate {

    public final TtsEditorFragment presenter;

    public TtsEditorAdapterDelegate(TtsEditorFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {

        // The cast assumes every entry in the presenter's adapter is a MenuItem2, and the switch
        // below dispatches on that constant.
        final MenuItem2 item = (MenuItem2) presenter.adapter.items.get(position);
        final TtsParam ttsParam = presenter.ttsParam;

        switch (item) {
            case EMOTION: {

                TtsAnchorDetailsData anchorDetails = presenter.anchorDetails;
                // Both the details and their template list are needed; if either is null, a toast
                // is shown and no dialog opens.
                if (anchorDetails == null || anchorDetails.templateList == null) {
                    ToastUtils.show("情绪列表为空！");
                    return;
                }

                TtsEditorEmotionSelectDialog dialog = new TtsEditorEmotionSelectDialog();
                // The selected id and the items are set before showInChildFragment because the
                // dialog reads both in onViewCreated to preselect the current emotion.
                dialog.selectedTemplateId = ttsParam.templateId;
                dialog.adapter.setItems(presenter.anchorDetails.templateList);
                dialog.setOnEmotionSelectListener(new EditorResultListener(this));
                dialog.showInChildFragment(presenter.self());
                break;
            }
            case ROLE: {

                if (presenter.anchorDetails == null) {
                    ToastUtils.show("角色列表为空！");
                    return;
                }

                TtsEditorRoleDialog dialog = new TtsEditorRoleDialog();
                dialog.selectedRole = ttsParam.role;
                dialog.adapter.setItems(presenter.anchorDetails.roleList);
                dialog.setOnRoleSelectListener(new EditorResultListener(this));
                dialog.showInChildFragment(presenter.self());
                break;
            }
            case PITCH: {
                TtsEditorPitchDialog dialog = new TtsEditorPitchDialog();
                // The dialog converts these three values to seek bar positions when its view is
                // created, so they are assigned before it is shown.
                dialog.pitch = ttsParam.pitch;
                dialog.volume = ttsParam.volume;
                dialog.speed = ttsParam.speed;
                dialog.setOnConfigListener(new EditorResultListener(this));
                dialog.showInChildFragment(presenter.self());
                break;
            }
            case BGM: {
                BgmSelectFragment viewController = new BgmSelectFragment();
                // The result listener is registered against the editor before the push, so a
                // result the BGM fragment delivers reaches EditorResultListener.
                viewController.setFragmentResultListener(presenter.self(), new EditorResultListener(this));
                presenter.requireNavigationFragment().pushFragment(viewController);
                break;
            }
            case DRAFT: {
                UIViewController self = presenter.self();
                TtsDialogListener callback = new TtsDialogListener(presenter, 3);
                // If the login check returns false, the tap ends here and the draft list is not
                // opened; its results would go to the TtsDialogListener above.
                if( !QXAccountCenter.requireLogin(self) ) return;

                UIViewController viewController = new DraftListFragment();
                viewController.setFragmentResultListener(self, callback);
                self.requireNavigationFragment().pushFragment(viewController);

                break;
            }
            case IMPORT: {
                FragmentNavigator.openRoute(presenter.self(), "/tools/asr/home", null);
                break;
            }
            case HELP: {
                FragmentNavigator.openUrl(presenter.self(), "https://www.voicehelp.example/help/tts/editor-app.html");
                break;
            }
            case SAVE_ANCHOR: {
                // Without anchor details there is no name to send, so the tap is ignored without
                // any message.
                if( presenter.anchorDetails == null ) return;
                TtsCustomAnchorAddParams req = new TtsCustomAnchorAddParams();
                req.setAnchorId(presenter.anchorId);
                req.setAnchorName(presenter.anchorDetails.name);
                req.setTemplateId(ttsParam.templateId);
                req.setTemplateName(ttsParam.templateName);
                req.setPitch(ttsParam.pitch);
                req.setSpeed(ttsParam.speed);
                req.setVolume(ttsParam.volume);
                // Audition text is added only when the input is non-empty and is cut to its first
                // 100 characters; a 150-character text sends characters 0 to 99.
                if( StringUtils.isNotEmpty(presenter.inputLayout.getText()) ) {
                    String auditionText = presenter.inputLayout.getAuditionText();
                    if( auditionText.length() > 100 ) {
                        auditionText = auditionText.substring(0, 100);
                    }
                    req.setAuditionText(auditionText);
                }

                // the system property qingxiu.anchor.host points the page elsewhere (the stub server)
                String url = System.getProperty("qingxiu.anchor.host", "http://203.0.113.10:8080")
                        + "/native/tts/addCustomAnchorPage?req="
                        + Uri.encode(QXJson.toJson(req));
                FragmentNavigator.openUrl(presenter.self(), url);
                break;
            }

        }

    }

    @Override
    public void onItemSelected(int position) {}

    @Override
    public void onDataRefresh() {}

}
