/*
 * Handles image-load events from a crop view on behalf of a crop activity. A successful load fades
 * the activity's crop view in. A failed load passes the exception to the activity as its error
 * result and closes the activity. Transform start and end events are ignored.
 */
package crop.callback;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenlador.lib.common.R;
import com.fenlador.lib.common.features.crop.NPCropActivity;
import com.fenlador.uikit.libs.crop.view.TransformImageView;

public final class CropActivityImageListener implements TransformImageView.TransformImageListener {

    public final NPCropActivity activity;

    public CropActivityImageListener(NPCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete() {
        NPCropActivity activity = this.activity;
        Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.ucrop_fade_in);
        // The fade-in listener is given the same crop view that this animation runs on.
        anim.setAnimationListener(new CropFadeInListener(activity.cropView));
        activity.cropView.startAnimation(anim);
    }

    @Override
    public final void onLoadFailure(Exception e) {
        NPCropActivity activity = this.activity;
        final int errorCode = NPCropActivity.TAG_STATIC_ZERO;
        // The error is handed over before finish(), so it is in place when the activity closes.
        activity.setResultError(e);
        activity.finish();
    }

    @Override
    public final void onTransformStart() {
    }

    @Override
    public final void onTransformEnd() {
    }
}
