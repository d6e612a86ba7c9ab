/*
 * Runs the two buttons of the image text-recognition screen, picking the branch by the action code
 * fixed at construction: 0 lets the user pick and crop one image from the system gallery, and any
 * other value copies the recognized text. The picked image goes to an ActionDispatcher with code
 * 17 on the same fragment. The copy branch reads the fragment's resultText, so that view must
 * already be bound by OcrFragment.onViewCreated.
 */
package ocr;

import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;

import app.callback2.ActionDispatcher;
import app.logging.ListUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.media.ImageSelectCallback;
import app.media.UCropEngine;
import navigation.FragmentNavigator;

public final class OcrClickListener implements View.OnClickListener {

    public final OcrFragment fragment;
    public final int action;

    public OcrClickListener(OcrFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        final OcrFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // The && chain means the login check runs only if the privacy check returned true,
                // and the permission request only if both did.
                if (PrivacyRequireDialog.showIfNotAgreed(fragment.self()) && QXAccountCenter.requireLogin(fragment.self())) {
                    if (FragmentNavigator.requestPermission(fragment.getContext(), "我们需要访问存储权限，才可以选择需要识别的图片文件。")) {
                        PictureSelector.create(fragment)
                                .openSystemGallery(SelectMimeType.ofImage())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCropEngine(new UCropEngine())
                                .forSystemResult(new ImageSelectCallback(
                                        new ActionDispatcher(fragment, 17)));
                    }
                }
                break;
            }
            default: {
                // Copying empty text is refused with a toast, so the clipboard is not overwritten
                // with nothing.
                if (StringUtils.isEmpty(fragment.resultText.getText())) {
                    ToastUtils.show("提取内容为空");
                } else {
                    ListUtils.copyText(fragment.getContext(), String.valueOf(fragment.resultText.getText()));
                }
                break;
            }
        }
    }
}
