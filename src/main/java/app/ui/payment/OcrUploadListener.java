/*
 * Upload listener for OcrFragment. When the image upload returns, it parses the JSON reply into
 * OcrImageData. It then either shows the recognised content in the fragment's result area or opens
 * an alert with a failure message. The start and failure callbacks do nothing.
 */
package app.ui.payment;

import android.view.View;

import com.fenlador.lib.common.data.QXJson;
import com.fenlador.lib.common.features.oss.OssService$OnUploadListener;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.ocr.viewmodel.OcrImageData;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

import app.logging.StringUtils;
import ocr.OcrFragment;
import oss.upload.YYResultResponse;

/**
 * OCR image upload: the server's reply carries the recognised text, shown in the result area.
 */
public final class OcrUploadListener implements OssService$OnUploadListener {
    public final OcrFragment fragment;

    public OcrUploadListener(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadStart() {
    }

    @Override
    public void onUploadSuccess(YYResultResponse response) {
        // Parsing happens only when resultCode is 200 and resultJson is non-empty; any other reply
        // leaves result null and goes to the alert.
        YYResult result = response.resultCode == 200 && StringUtils.isNotEmpty(response.resultJson)
                ? QXJson.parseResult(response.resultJson, OcrImageData.class) : null;
        if (result != null && result.isSuccess() && result.data != null) {
            fragment.resultText.setText(((OcrImageData) result.data).content);
            fragment.resultLayout.setVisibility(View.VISIBLE);
        } else {
            // The alert shows the parsed result's own message when parsing produced a result,
            // otherwise the upload response's resultMessage.
            UIAlertDialog.show(fragment.getContext(), "识别失败",
                    result != null ? result.message : response.resultMessage, (UIAlertDialog$ActionHandler) null);
        }
    }

    @Override
    public void onUploadFailure() {
    }
}
