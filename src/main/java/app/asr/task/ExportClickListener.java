/*
 * Runs one of three actions for a tap on the ASR task detail screen, picked by the action code
 * given at construction: copy text to the clipboard, open the TTS editor, or export the SRT text
 * to a file. Every branch reads its content from the fragment passed in. The fragment's tabIndex
 * decides whether the plain-text editor or the SRT editor is the source. Empty content never
 * reaches the clipboard, the editor or the disk; it ends in a toast instead.
 */
package app.asr.task;

import android.view.View;

import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;
import com.fenlador.lib.common.features.srt.SrtBean;
import com.fenlador.lib.tools.asr.viewmodel.AsrTaskDetailData;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;
import com.fenlador.uikit.controller.UIViewController;

import app.logging.ListUtils;
import app.logging.LogUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import navigation.FragmentNavigator;

public final class ExportClickListener implements View.OnClickListener {

    public final AsrTaskDetailFragment fragment;
    /**
     * Action code: 0 copies, 1 opens the TTS editor, and any other value exports an SRT file.
     */
    public final int action;

    public ExportClickListener(AsrTaskDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                // The copy runs only when this call returns true. Otherwise the tap ends here,
                // with no toast from this listener.
                if (PrivacyRequireDialog.showIfNotAgreed(fragment.self())) {
                    // tab 1 holds the plain text, the other tab the SRT text
                    if (fragment.tabIndex == 1) {
                        // Whitespace or empty text is rejected with a toast, so nothing is placed
                        // on the clipboard.
                        if (StringUtils.hasText(fragment.pureTextEdit.getText())) {
                            String text = String.valueOf(fragment.pureTextEdit.getText());
                            ListUtils.copyText(fragment.getContext(), text);
                        } else {
                            ToastUtils.showToast("文案内容为空");
                        }
                    } else {
                        if (StringUtils.hasText(fragment.srtEdit.getText())) {
                            String text = String.valueOf(fragment.srtEdit.getText());
                            ListUtils.copyText(fragment.getContext(), text);
                        } else {
                            ToastUtils.showToast("SRT内容为空");
                        }
                    }
                }
                break;
            case 1:
                if (fragment.tabIndex == 1) {
                    if (StringUtils.hasText(fragment.pureTextEdit.getText())) {
                        String text = String.valueOf(fragment.pureTextEdit.getText());
                        LogUtils.openTtsEditor(fragment.self(), text);
                    } else {
                        ToastUtils.showToast("文案内容为空");
                    }
                } else {
                    // On the SRT tab, a loaded task result wins over the editor text and is sent
                    // as a structured SrtBean. The raw SRT text is used only when no result is
                    // held.
                    AsrTaskDetailData.TaskResultBean taskResult = fragment.taskResult;
                    if (taskResult != null) {
                        SrtBean srt = taskResult.convertToSrt();
                        UIViewController host = fragment.self();
                        UIViewController controller = FragmentNavigator.createController("/tts/editor");
                        // If the route does not resolve to a controller, the tap does nothing and
                        // shows no toast.
                        if (controller != null) {
                            ToastUtils.ensureArguments(controller).putSerializable("srt", srt);
                            host.requireNavigationFragment().pushFragment(controller);
                        }
                    } else if (StringUtils.hasText(fragment.srtEdit.getText())) {
                        String text = String.valueOf(fragment.srtEdit.getText());
                        LogUtils.openTtsEditor(fragment.self(), text);
                    } else {
                        ToastUtils.showToast("SRT内容为空");
                    }
                }
                break;
            default:
                // Export goes ahead only when this returns true. With no callback passed, a denied
                // check simply ends the tap.
                if (FragmentNavigator.checkStoragePermission(fragment.getActivity(), null)) {
                    if (StringUtils.hasText(fragment.srtEdit.getText())) {
                        String text = String.valueOf(fragment.srtEdit.getText());
                        String filename = QXFileManager.mkFilename(fragment.title, "srt");
                        String downloadPath = QXFileManager.downloadPath();
                        // The filename is first made unique inside the download directory and then
                        // joined into a full path. That full path is what the success dialog
                        // shows.
                        filename = QXFileManager.checkDuplication(downloadPath, filename);
                        filename = QXFileManager.joinPath(downloadPath, filename);
                        // A failed write clears the path, so the isNotEmpty test below picks the
                        // failure toast.
                        if (!QXFileManager.writeTextToFile(text, filename)) {
                            filename = null;
                        }
                        if (StringUtils.isNotEmpty(filename)) {
                            UIAlertDialog.show(fragment.getContext(), "导出成功", "已导出至下载目录：" + filename, (UIAlertDialog$ActionHandler) null);
                        } else {
                            ToastUtils.showToast("导出失败");
                        }
                    } else {
                        ToastUtils.showToast("SRT内容为空");
                    }
                }
                break;
        }
    }
}
