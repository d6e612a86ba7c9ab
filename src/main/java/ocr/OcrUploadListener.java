package ocr;

import android.view.View;

import com.fenlador.lib.common.data.QXJson;
import com.fenlador.lib.common.features.oss.OssService$OnUploadListener;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.ocr.viewmodel.OcrImageData;

import app.logging.StringUtils;
import app.logging.ToastUtils;
import oss.upload.YYResultResponse;

/**
 * Result of uploading the picked image: the app server answers the OSS callback with the
 * recognised text (YYResult of OcrImageData), which is shown in the result area.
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
        YYResult<OcrImageData> result = null;
        if (response != null && response.resultCode == 200 && StringUtils.isNotEmpty(response.resultJson)) {
            result = QXJson.parseResult(response.resultJson, OcrImageData.class);
        }
        if (result == null || !result.isSuccess() || result.data == null) {
            ToastUtils.showToast(result != null && StringUtils.isNotEmpty(result.message) ? result.message : "识别失败");
            return;
        }
        fragment.resultText.setText(result.data.content);
        fragment.resultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadFailure() {
        ToastUtils.showToast("上传失败");
    }
}
