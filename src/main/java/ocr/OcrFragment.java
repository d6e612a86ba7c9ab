/*
 * Hosts the image text-recognition screen. When the view is created it makes an OssUploader for
 * the current context, binds the result views, and hides the result area. It then wires the pick
 * and copy buttons to OcrClickListener, which reads resultText back from this fragment.
 */
package ocr;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;

import oss.upload.OssUploader;

/**
 * 图片文字识别
 */
public class OcrFragment extends BaseKeyboardFragment {
    public static final int requestCode = 0;

    public OssUploader ocrEngine;
    public LinearLayout resultLayout;
    public TextView resultText;

    @Override
    public int layoutId() {
        return R.layout.tools_ocr_image_home_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ocrEngine = new OssUploader(getContext());

        resultLayout = (LinearLayout) view.findViewById(R.id.ocr_result_layout);
        // The result area starts hidden, so a fresh screen shows no empty result box.
        resultLayout.setVisibility(View.GONE);
        resultText = (TextView) view.findViewById(R.id.ocr_result_tv);

        // Action codes must match OcrClickListener's switch: 0 picks an image, and any other
        // value, here 1, copies.
        view.findViewById(R.id.ocr_pick_btn).setOnClickListener(new OcrClickListener(this, 0));
        view.findViewById(R.id.ocr_copy_btn).setOnClickListener(new OcrClickListener(this, 1));
    }
}
