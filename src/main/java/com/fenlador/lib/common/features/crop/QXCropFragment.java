/*
 * A fragment that loads the image named by the INPUT_URI argument into a crop view, with scaling
 * on, rotation off and a fixed aspect ratio that defaults to 1. Pressing save crops the image to
 * JPEG at quality 90. On success it reports the result URI and pixel size to the optional
 * OnCropListener and closes. onCreate must read the arguments before onViewCreated uses inputUri
 * and aspectRatio.
 */
package com.fenlador.lib.common.features.crop;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import app.logging.ToastUtils;

import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.uikit.libs.crop.view.GestureCropImageView;
import com.fenlador.uikit.libs.crop.view.OverlayView;
import com.fenlador.uikit.libs.crop.view.UCropView;

import java.io.File;

import crop.callback.CropFragmentImageListener;

/**
 * 裁剪页面
 */
public class QXCropFragment extends BaseKeyboardFragment {

    // Argument keys
    private static final String INPUT_URI = "INPUT_URI";
    private static final String ASPECT_RATIO = "ASPECT_RATIO";

    public static final int DEFAULT_FLAGS = 0;

    public Uri inputUri;

    /**
     * The default of 1 gives a square crop, and it is kept when the arguments omit ASPECT_RATIO
     * because onCreate passes this value as the fallback.
     */
    public float aspectRatio = 1;
    public Uri outputUri;

    public TextView saveButton;

    public UCropView cropView;
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;


    /**
     * Built once per fragment with a reference to it, then attached to the crop image view in
     * onViewCreated.
     */
    public final CropFragmentImageListener transformListener = new CropFragmentImageListener(this);

    public QXCropFragment() {}

    @Override
    public final int layoutId() {
        return R.layout.activity_weichat_crop;
    }

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        // With no arguments bundle, inputUri stays null and onViewCreated only shows a toast
        // instead of loading an image.
        inputUri = getArguments() != null ? getArguments().getParcelable(INPUT_URI) : null;
        aspectRatio = getArguments() != null ? getArguments().getFloat(ASPECT_RATIO, aspectRatio) : aspectRatio;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cropView = view.findViewById(R.id.qx_crop_ucrop_view);
        saveButton = view.findViewById(R.id.qx_crop_save_btn);

        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();

        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(false);

        overlayView.setDimmedColor(Color.parseColor("#AA000000"));
        overlayView.setOvalDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setShowCropGrid(true);

        // The file name is fixed, so every instance computes the same outputUri inside the app
        // cache directory.
        File file = new File(requireContext().getCacheDir(), "qx_crop_image.jpeg");
        outputUri = Uri.fromFile(file);

        // A missing image does not stop setup: the aspect ratio, transform listener and save
        // button are still wired below.
        if (inputUri == null) {
            ToastUtils.show("裁剪失败：图片为空");
        } else {
            // A load failure is caught and shown as a toast, so the rest of the view setup still
            // runs.
            try {
                cropImageView.setImageUri(inputUri);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("图片加载失败");
            }
        }


        // For example, a ratio of 1.5 sets a crop frame whose width is 1.5 times its height.
        cropImageView.setTargetAspectRatio(aspectRatio);
        cropImageView.setTransformImageListener(transformListener);
        saveButton.setOnClickListener(v -> {
            // On success the listener is notified only when one is set, and the fragment closes
            // either way. On error only a toast is shown, and the fragment stays open so the user
            // can try again.
            cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, (result, w, h) -> {
                if (cropListener != null) {
                    cropListener.onCrop(result.getUri(), new Size(w, h));
                }
                finish();
            }, error -> ToastUtils.show("裁剪失败"));
        });

    }

    @Override
    public final boolean finish() {
        // When hosted inside a navigation fragment, that fragment's stack is popped instead of
        // using the base finish behaviour.
        if (isAttachedToNavigationFragment()) {
            requireNavigationFragment().popFragment(true);
            return true;
        }
        return super.finish();
    }

    /**
     * 裁剪结果回调
     */
    public interface OnCropListener {
        /**
         * 裁剪结果
         */
        void onCrop(Uri fileUri, Size resultSize);
    }

    /**
     * May be null, in which case a successful crop just closes the fragment.
     */
    public OnCropListener cropListener;

    public void setOnCropListener(OnCropListener cropListener) {
        this.cropListener = cropListener;
    }
}
