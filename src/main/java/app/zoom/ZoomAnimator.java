/*
 * Animates one zoom of a CropImageView. Each run measures the time since construction, sets the
 * scale to oldScale plus an eased share of deltaScale about (destX, destY), and posts itself again
 * until 200 ms have passed.
 */
package app.zoom;

import com.fenlador.uikit.libs.crop.view.CropImageView;

/**
 * Zooms the crop image towards a point over 200 ms (double tap), then fits it to the crop bounds.
 */
public final class ZoomAnimator implements Runnable {
    public static final long DURATION = 200L;

    public final CropImageView view;
    public final long startTime;
    public final float oldScale;
    public final float deltaScale;
    public final float destX;
    public final float destY;

    public ZoomAnimator(CropImageView view, float oldScale, float deltaScale, float destX, float destY) {
        this.view = view;
        this.startTime = System.currentTimeMillis();
        this.oldScale = oldScale;
        this.deltaScale = deltaScale;
        this.destX = destX;
        this.destY = destY;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        float currentMs = Math.min(DURATION, now - startTime);
        // Cubic ease-out from 0 to deltaScale.
        float t = currentMs / DURATION - 1;
        // Example: at 100 ms t is -0.5, so the factor is 1 - 0.125 = 0.875 and seven eighths of
        // deltaScale is already applied.
        float newScale = deltaScale * (t * t * t + 1);
        if (currentMs < DURATION) {
            view.zoomInImage(oldScale + newScale, destX, destY);
            view.post(this);
        } else {
            // The last run sets no scale; it only fits the image to the crop bounds.
            view.setImageToWrapCropBounds();
        }
    }
}
