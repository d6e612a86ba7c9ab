/*
 * Fits a crop rectangle of the target aspect ratio inside the padded view and keeps the image
 * scaled and placed so that it covers the rectangle. When the base view reports the image laid
 * out, onImageLaidOut sizes the rectangle and scales the image to the smallest scale that covers
 * it. It then centres the image there and derives the min and max scale from that scale. Gestures
 * move the matrix through postScale and postTranslate, and setImageToWrapCropBounds closes any gap
 * left behind. cropAndSaveImage maps the rectangle back to bitmap pixels, cuts that region and
 * writes it to a file, reporting the result or the exception to one of two callbacks.
 */
package com.fenlador.uikit.libs.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Keeps the image covering a crop rectangle of a target aspect ratio and crops the bitmap to it.
 */
public class CropImageView extends TransformImageView {

    /**
     * maxScale is this many times the covering scale; for example, a covering scale of 0.5 allows
     * zooming up to 5.
     */
    public static final float DEFAULT_MAX_SCALE_MULTIPLIER = 10.0f;
    public static final String DEFAULT_OUTPUT_NAME = "qx_crop_image.jpeg";

    /**
     * This is the crop rectangle in view coordinates; setupCropBounds rebuilds it, and the wrap
     * and crop steps read it.
     */
    public final RectF cropRect = new RectF();
    /**
     * Scratch matrix that cropAndSaveImage reuses to hold the inverse of the image matrix.
     */
    public final Matrix tempMatrix = new Matrix();

    /**
     * Width divided by height; 0 takes the image's own ratio.
     */
    public float targetAspectRatio;
    /**
     * maxScale and minScale are set only in setupInitialImagePosition and stay 0 until then.
     */
    public float maxScale;
    public float minScale;

    @Nullable
    public CropBoundsChangeListener cropBoundsChangeListener;

    @Nullable
    public File outputFile;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCropBoundsChangeListener(@Nullable CropBoundsChangeListener listener) {
        cropBoundsChangeListener = listener;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        // With no drawable yet, the ratio is stored as given, even 0, and no listener is called.
        // onImageLaidOut later turns 0 into the image's own ratio.
        Drawable drawable = getDrawable();
        if (drawable == null) {
            this.targetAspectRatio = targetAspectRatio;
            return;
        }
        // A ratio of 0 becomes the intrinsic width over the height; for example, a 4000 by 3000
        // image gives 1.333.
        if (targetAspectRatio == 0) {
            this.targetAspectRatio = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
        } else {
            this.targetAspectRatio = targetAspectRatio;
        }
        // The bounds and the image position are rebuilt only after layout, because thisWidth and
        // thisHeight are not measured before then.
        if (bitmapLaidOut) {
            setupCropBounds();
            setImageToWrapCropBounds();
        }
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged(this.targetAspectRatio);
        }
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    @Override
    protected void onImageLaidOut() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (targetAspectRatio == 0) {
            targetAspectRatio = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
        }
        // The bounds must come first, because setupInitialImagePosition reads cropRect.
        setupCropBounds();
        setupInitialImagePosition(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged(targetAspectRatio);
        }
        // super runs last, so bitmapLaidOut becomes true and onLoadComplete fires only after the
        // bounds and the matrix are ready.
        super.onImageLaidOut();
    }

    /**
     * The largest rectangle of the target ratio centred in the padded view.
     */
    public void setupCropBounds() {
        // For example, a 1000 by 800 area with ratio 1 gives a height of 1000, which is too tall.
        // The width then becomes 800 and halfDiff 100, so the rectangle spans x 100 to 900, plus
        // padding, at full height.
        int height = (int) (thisWidth / targetAspectRatio);
        if (height > thisHeight) {
            int width = (int) (thisHeight * targetAspectRatio);
            int halfDiff = (thisWidth - width) / 2;
            cropRect.set(getPaddingLeft() + halfDiff, getPaddingTop(),
                    getPaddingLeft() + width + halfDiff, getPaddingTop() + thisHeight);
        } else {
            int halfDiff = (thisHeight - height) / 2;
            cropRect.set(getPaddingLeft(), getPaddingTop() + halfDiff,
                    getPaddingLeft() + thisWidth, getPaddingTop() + height + halfDiff);
        }
    }

    public void setupInitialImagePosition(float drawableWidth, float drawableHeight) {
        float cropRectWidth = cropRect.width();
        float cropRectHeight = cropRect.height();
        // The larger of the two ratios covers the rectangle in both directions. For example, a 400
        // by 300 rectangle over a 2000 by 1000 image gives max(0.2, 0.3) = 0.3, so the image shows
        // at 600 by 300.
        float initialMinScale = Math.max(cropRectWidth / drawableWidth, cropRectHeight / drawableHeight);
        minScale = initialMinScale;
        maxScale = initialMinScale * DEFAULT_MAX_SCALE_MULTIPLIER;
        // This centres the scaled image on the rectangle, and the overflowing side gets a negative
        // offset; in the example above, (400 - 600) / 2 = -100 before cropRect.left is added.
        float tw = (cropRectWidth - drawableWidth * initialMinScale) / 2.0f + cropRect.left;
        float th = (cropRectHeight - drawableHeight * initialMinScale) / 2.0f + cropRect.top;
        // The reset discards any earlier transform, rotation included.
        currentImageMatrix.reset();
        currentImageMatrix.postScale(initialMinScale, initialMinScale);
        currentImageMatrix.postTranslate(tw, th);
        setImageMatrix(currentImageMatrix);
    }

    /**
     * Scales to the given absolute scale around a point, within min and max scale.
     */
    public void zoomInImage(float scale, float centerX, float centerY) {
        // scale is absolute and is turned into a factor relative to the current scale, while the
        // overridden postScale applies the min bound.
        if (scale <= maxScale) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    @Override
    public void postScale(float deltaScale, float px, float py) {
        // A factor of exactly 1, or one that would cross a bound, is dropped whole rather than
        // clamped. A pinch can therefore stop slightly short of min or max scale.
        if (deltaScale > 1 && getCurrentScale() * deltaScale <= maxScale) {
            super.postScale(deltaScale, px, py);
        } else if (deltaScale < 1 && getCurrentScale() * deltaScale >= minScale) {
            super.postScale(deltaScale, px, py);
        }
    }

    /**
     * The image's bounds after the current matrix.
     */
    public RectF getImageRect() {
        Drawable drawable = getDrawable();
        // A new RectF is returned on each call; it stays empty when there is no drawable.
        RectF rect = new RectF();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            currentImageMatrix.mapRect(rect);
        }
        return rect;
    }

    /**
     * Scales the image up to cover the crop rectangle, then moves it so no gap shows.
     */
    public void setImageToWrapCropBounds() {
        if (!bitmapLaidOut || getDrawable() == null) {
            return;
        }
        RectF imageRect = getImageRect();
        // The image is scaled up only if it is smaller than the rectangle on some side. Scaling
        // about the rectangle's centre keeps the visible part centred, and the bounds are then
        // read again.
        if (imageRect.width() < cropRect.width() || imageRect.height() < cropRect.height()) {
            float deltaScale = Math.max(cropRect.width() / imageRect.width(), cropRect.height() / imageRect.height());
            currentImageMatrix.postScale(deltaScale, deltaScale, cropRect.centerX(), cropRect.centerY());
            setImageMatrix(currentImageMatrix);
            imageRect = getImageRect();
        }
        float dx = 0;
        float dy = 0;
        // Each axis gets at most one correction: a gap at the left or top first, otherwise one at
        // the right or bottom. The image is now at least as large as the rectangle, so fixing one
        // edge cannot open the opposite one.
        if (imageRect.left > cropRect.left) {
            dx = cropRect.left - imageRect.left;
        } else if (imageRect.right < cropRect.right) {
            dx = cropRect.right - imageRect.right;
        }
        if (imageRect.top > cropRect.top) {
            dy = cropRect.top - imageRect.top;
        } else if (imageRect.bottom < cropRect.bottom) {
            dy = cropRect.bottom - imageRect.bottom;
        }
        postTranslate(dx, dy);
    }

    /**
     * Crops the shown bitmap to the crop rectangle and writes it to the output file (by default
     * qx_crop_image.jpeg in the cache directory).
     */
    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat compressFormat, int compressQuality,
                                 @NonNull BitmapCropCallback cropCallback,
                                 @NonNull CropFailureCallback failureCallback) {
        // Every exception raised inside the try, whether thrown here or by file I/O, goes to
        // failureCallback, and cropCallback is then skipped.
        try {
            // Wrapping first puts the rectangle inside the image before it is mapped.
            setImageToWrapCropBounds();
            Bitmap source = getViewBitmap();
            if (source == null) {
                throw new IllegalStateException("No bitmap to crop");
            }
            // Maps the crop rectangle back into bitmap coordinates.
            Matrix inverse = tempMatrix;
            // invert returns false for a singular matrix, such as one scaled by 0.
            if (!currentImageMatrix.invert(inverse)) {
                throw new IllegalStateException("Image matrix cannot be inverted");
            }
            RectF bitmapRect = new RectF(cropRect);
            inverse.mapRect(bitmapRect);
            // Rounding and clamping keep the region inside the bitmap. For example, a mapped span
            // of -0.4 to 799.6 gives left 0 and a width of min(bitmap width, 800).
            int left = Math.max(0, Math.round(bitmapRect.left));
            int top = Math.max(0, Math.round(bitmapRect.top));
            int width = Math.min(source.getWidth() - left, Math.round(bitmapRect.width()));
            int height = Math.min(source.getHeight() - top, Math.round(bitmapRect.height()));
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Crop bounds are empty");
            }
            Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
            // Without outputFile, each crop overwrites the same file in the cache directory.
            File file = outputFile != null ? outputFile : new File(getContext().getCacheDir(), DEFAULT_OUTPUT_NAME);
            try (OutputStream outputStream = new FileOutputStream(file)) {
                cropped.compress(compressFormat, compressQuality, outputStream);
            }
            cropCallback.onBitmapCropped(new CropResult(Uri.fromFile(file)), width, height);
        } catch (Exception e) {
            failureCallback.onCropFailure(e);
        }
    }

    public interface CropBoundsChangeListener {
        void onCropAspectRatioChanged(float cropRatio);
    }

    public interface BitmapCropCallback {
        void onBitmapCropped(@NonNull CropResult result, int imageWidth, int imageHeight);
    }

    public interface CropFailureCallback {
        void onCropFailure(@NonNull Throwable t);
    }

    /**
     * Where the cropped image was written.
     */
    public static final class CropResult {
        public final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
