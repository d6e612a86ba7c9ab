/*
 * Frame-by-frame zoom animation for a ClipImageView. Each run scales the view matrix by a fixed
 * factor around the pivot and keeps the image in bounds. It then reposts itself every 16 ms until
 * the target scale is reached or passed, and finally snaps exactly to the target.
 */
package app.media;

import android.graphics.Matrix;

import com.fenlador.lib.common.features.media.ClipImageView;

/**
 * 缩放
 * 放大increase
 * 缩小decrease
 *
 *
 *
 */
public final class ScaleRunnable implements Runnable
{

    public final ClipImageView view;
    public final float targetScale;
    public final float pivotX;
    public final float pivotY;
    public final float factor;

    public ScaleRunnable(ClipImageView v, float targetScale, float pivotX, float pivotY)
    {
        this.view = v;
        this.targetScale = targetScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // The direction is fixed at construction: 1.07 per step when growing, 0.93 when shrinking
        // or already at the target. For example, going from 1.0 to 2.0 takes 11 steps, since
        // 1.07^10 is about 1.97 and 1.07^11 is about 2.10.
        if (v.getScale() < targetScale)
        {
            this.factor = 1.07f;
        }
        else
        {
            this.factor = 0.93f;
        }
    }

    @Override
    public final void run()
    {
        // 设定缩放比例并且相应进行位移调整
        this.view.matrix.postScale(factor, factor, pivotX, pivotY);

        // 调整位置使四边都在界面内
        this.view.limitTranslation();

        this.view.setImageMatrix(this.view.matrix);

        float currentScale = this.view.getScale();
        // 如果继续放大且放大没有超过目标值则调用自身
        if ((factor > 1.0f && currentScale < targetScale)
                // 如果继续缩小且缩小没有低于目标值则调用自身
                || (factor < 1.0f && targetScale < currentScale))
        {
            this.view.postDelayed(this, 16);
        }
        else
        {
            // 设定为目标缩放值并同时调整位置
            float adjustScale = targetScale / currentScale;

            this.view.matrix.postScale(adjustScale, adjustScale, pivotX, pivotY);

            // 位置调整
            this.view.limitTranslation();

            this.view.setImageMatrix(this.view.matrix);
            this.view.touchFlag = false;
        }
    }
}
