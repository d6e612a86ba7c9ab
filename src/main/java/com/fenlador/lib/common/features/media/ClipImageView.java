package com.fenlador.lib.common.features.media;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for clipping: its image is moved and scaled through matrix (double tap zooms between
 * minScale and midScale, see app.media.GestureListener) and always kept inside the view.
 */
public class ClipImageView extends AppCompatImageView {

    public final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final RectF imageRect = new RectF();

    /**
     * Set while a double-tap zoom runs; app.media.ScaleRunnable clears it when done.
     */
    public boolean touchFlag;
    public float minScale = 1.0f;
    public float midScale = 2.0f;

    public ClipImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public final float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Moves the image back so it covers the view where it is larger, and centres it where smaller.
     */
    public final void limitTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(imageRect);
        int width = getWidth();
        int height = getHeight();
        float dx = 0;
        float dy = 0;
        if (imageRect.width() >= width) {
            if (imageRect.left > 0) {
                dx = -imageRect.left;
            } else if (imageRect.right < width) {
                dx = width - imageRect.right;
            }
        } else {
            dx = (width - imageRect.width()) / 2 - imageRect.left;
        }
        if (imageRect.height() >= height) {
            if (imageRect.top > 0) {
                dy = -imageRect.top;
            } else if (imageRect.bottom < height) {
                dy = height - imageRect.bottom;
            }
        } else {
            dy = (height - imageRect.height()) / 2 - imageRect.top;
        }
        matrix.postTranslate(dx, dy);
    }
}
