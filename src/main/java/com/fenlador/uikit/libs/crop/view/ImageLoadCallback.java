/*
 * Delivers the result of a bitmap load to a TransformImageView. On success it marks the view as
 * decoded, gives it the bitmap and requests a redraw. On failure it logs the exception under the
 * TransformImageView tag and passes it to the view's transform listener, if one is set.
 */
package com.fenlador.uikit.libs.crop.view;

import android.graphics.Bitmap;
import android.util.Log;

import com.fenlador.uikit.libs.crop.util.BitmapLoadUtils.BitmapLoadCallback;

/**
 * Image load callback that will notify imageView to set the bitmap as the image
 * @noinspection ALL
 */
public final class ImageLoadCallback implements BitmapLoadCallback {

    public final TransformImageView imageView;

    public ImageLoadCallback(TransformImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Set before setImageBitmap, so the flag is already true while that call runs.
        imageView.bitmapDecoded = true;
        imageView.setImageBitmap(bitmap);
        imageView.invalidate();
    }

    @Override
    public final void onFailure(Exception bitmapWorkerException) {
        Log.e("TransformImageView", "onFailure: setImageUri", bitmapWorkerException);
        final TransformImageView.TransformImageListener listener = imageView.transformImageListener;
        if (listener != null) {
            listener.onLoadFailure(bitmapWorkerException);
        }
    }
}
