package cropview;

import com.fenlador.uikit.libs.crop.view.CropImageView;
import com.fenlador.uikit.libs.crop.view.UCropView;

/**
 * Keeps the overlay's frame at the crop image view's aspect ratio.
 */
public final class CropBoundsListener implements CropImageView.CropBoundsChangeListener {
    public final UCropView cropView;

    public CropBoundsListener(UCropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public void onCropAspectRatioChanged(float cropRatio) {
        cropView.overlayView.setTargetAspectRatio(cropRatio);
    }
}
