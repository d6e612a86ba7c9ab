/*
 * Handles image-load events from a crop view on behalf of a crop fragment. A successful load fades
 * the fragment's crop view in, as the activity listener does. A failed load does not pass the
 * exception on; it shows a fixed error toast and closes the fragment. Transform callbacks do
 * nothing.
 */
package crop.callback;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.logging.ToastUtils;

import com.fenlador.lib.common.R;
import com.fenlador.lib.common.features.crop.QXCropFragment;
import com.fenlador.uikit.libs.crop.view.TransformImageView;

public final class CropFragmentImageListener implements TransformImageView.TransformImageListener {

    public final QXCropFragment fragment;

    public CropFragmentImageListener(QXCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadComplete() {
        QXCropFragment fragment = this.fragment;
        // The animation is loaded with the fragment's own context rather than an application
        // context.
        Animation anim = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.ucrop_fade_in);
        anim.setAnimationListener(new CropFadeInListener(fragment.cropView));
        fragment.cropView.startAnimation(anim);
    }

    @Override
    public final void onLoadFailure(Exception e) {
        QXCropFragment fragment = this.fragment;
        final int defaultFlags = QXCropFragment.DEFAULT_FLAGS;
        // The exception is dropped here, so the user only sees this fixed message and the cause is
        // not logged.
        ToastUtils.showErrorToast("图片裁切失败");
        fragment.finish();
    }

    @Override
    public final void onTransformStart() {
    }

    @Override
    public final void onTransformEnd() {
    }
}
