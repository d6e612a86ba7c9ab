/*
 * Keeps the image's transform in currentImageMatrix and keeps the view's drawn matrix in step with
 * it through setImageMatrix. setImageUri clears the decoded and laid-out flags and starts a
 * background decode, with a callback that receives this view. Once a bitmap is decoded and the
 * view has a positive padded size, onLayout calls onImageLaidOut. Subclasses extend that method
 * before it marks the image laid out and calls onLoadComplete. The post methods apply a translate,
 * scale or rotate after the current matrix and skip zero deltas.
 */
package com.fenlador.uikit.libs.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenlador.uikit.libs.crop.util.BitmapLoadUtils;

/**
 * Image view that shows a decoded bitmap through its own matrix, which translate, scale and
 * rotate change. Reports load and transform events to a TransformImageListener.
 */
public class TransformImageView extends AppCompatImageView {

    public final Matrix currentImageMatrix = new Matrix();
    /**
     * This scratch array is filled by getMatrixValue and overwritten on each call.
     */
    public final float[] matrixValues = new float[9];

    @Nullable
    public TransformImageListener transformImageListener;

    public boolean bitmapDecoded = false;
    public boolean bitmapLaidOut = false;
    public int thisWidth;
    public int thisHeight;
    /**
     * The value is passed to the decoder as both the width and the height limit.
     */
    public int maxBitmapSize = 2048;

    @Nullable
    public Uri imageInputUri;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // MATRIX makes the view draw through the image matrix instead of fitting the image itself.
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(@Nullable TransformImageListener transformImageListener) {
        this.transformImageListener = transformImageListener;
    }

    /**
     * Decodes the image in the background; ImageLoadCallback sets it on this view.
     */
    public void setImageUri(@NonNull Uri imageUri) throws Exception {
        imageInputUri = imageUri;
        // Resetting both flags makes later layouts wait for the new bitmap rather than laying out
        // the old one.
        bitmapDecoded = false;
        bitmapLaidOut = false;
        BitmapLoadUtils.decodeBitmapInBackground(getContext(), imageUri, maxBitmapSize, maxBitmapSize,
                new ImageLoadCallback(this));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    @Nullable
    public Bitmap getViewBitmap() {
        if (getDrawable() instanceof BitmapDrawable) {
            return ((BitmapDrawable) getDrawable()).getBitmap();
        }
        return null;
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        // Every post method ends here, which keeps currentImageMatrix equal to the matrix the view
        // draws with.
        currentImageMatrix.set(matrix);
    }

    public float getCurrentScale() {
        return getMatrixScale(currentImageMatrix);
    }

    public float getMatrixScale(@NonNull Matrix matrix) {
        // The scale is the length of the first column, which rotation does not change. For
        // example, scale 2 rotated 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, and sqrt(0 + 4) = 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    public float getCurrentAngle() {
        return getMatrixAngle(currentImageMatrix);
    }

    public float getMatrixAngle(@NonNull Matrix matrix) {
        // MSKEW_X holds minus sine times scale, so the atan2 gives minus the angle and the leading
        // minus restores it. For example, a 30-degree rotation reads back as about 30.
        return (float) -(Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X),
                getMatrixValue(matrix, Matrix.MSCALE_X)) * (180 / Math.PI));
    }

    public float getMatrixValue(@NonNull Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    public void postTranslate(float deltaX, float deltaY) {
        // A zero delta leaves the matrix alone and skips setImageMatrix.
        if (deltaX != 0 || deltaY != 0) {
            currentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(currentImageMatrix);
        }
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(currentImageMatrix);
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentImageMatrix.postRotate(deltaAngle, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformImageListener != null) {
                transformImageListener.onRotated();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs on a real size change, or on any layout while a decoded bitmap is not yet laid
        // out. A bitmap that arrives after the first layout is therefore still set up.
        if (changed || (bitmapDecoded && !bitmapLaidOut)) {
            thisWidth = getWidth() - getPaddingRight() - getPaddingLeft();
            thisHeight = getHeight() - getPaddingBottom() - getPaddingTop();
            // Without a drawable or a positive padded size, setup waits for a later layout.
            if (bitmapDecoded && getDrawable() != null && thisWidth > 0 && thisHeight > 0) {
                onImageLaidOut();
            }
        }
    }

    /**
     * Runs once the bitmap is set and the view has a size.
     */
    protected void onImageLaidOut() {
        bitmapLaidOut = true;
        if (transformImageListener != null) {
            transformImageListener.onLoadComplete();
        }
    }

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onTransformStart();

        void onTransformEnd();

        /**
         * The default body is empty, so implementers override it only if they need rotation
         * events.
         */
        default void onRotated() {
        }
    }
}
