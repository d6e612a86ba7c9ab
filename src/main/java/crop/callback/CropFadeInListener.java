package crop.callback;

import android.view.View;
import android.view.animation.Animation;

/**
 * Fade-in of the crop view after the image has loaded: the view is shown when the fade starts.
 */
public final class CropFadeInListener implements Animation.AnimationListener {
    public final View view;

    public CropFadeInListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
