/*
 * Handles gestures for two kinds of image view, chosen by mode. Mode 0 treats the view as a
 * ClipImageView. Mode 1, the default and the value set by the single-argument constructor, treats
 * it as a GestureCropImageView. A double tap animates the scale through ScaleRunnable in mode 0
 * and through a ZoomAnimator stored on the view in any other mode. Scrolling pans the image only
 * in mode 1. The view's runtime type must match mode, since each branch casts it.
 */
package app.media;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.zoom.ZoomAnimator;
import com.fenlador.lib.common.features.media.ClipImageView;
import com.fenlador.uikit.libs.crop.view.GestureCropImageView;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener
{

    /**
     * 宿主VIEW
     */
    public final AppCompatImageView view;

    /**
     * 0 -> clip image view
     * 1 -> gesture image view
     */
    public int mode = 1;

    public GestureListener(GestureCropImageView view)
    {
        this(view, 1);
    }

    public GestureListener(AppCompatImageView view, int mode)
    {
        super();
        this.mode = mode;
        this.view = view;
    }

    /**
     * Mode 0 toggles zoom around the tap point. Below midScale it animates up to midScale;
     * otherwise it animates down to minScale. touchFlag ignores further taps until ScaleRunnable
     * clears it at the end of its animation. Mode 0 returns true; the other branch returns the
     * superclass result.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e)
    {
        switch (this.mode)
        {

            case 0:
            {
                ClipImageView v = ((ClipImageView) view);
                if (!v.touchFlag)
                {
                    float x = e.getX();
                    float y = e.getY();

                    if (v.getScale() < v.midScale)
                    {
                        // A 16 ms delay is roughly one frame at 60 frames per second.
                        v.postDelayed(new ScaleRunnable(v, v.midScale, x, y), 16);
                    }
                    else
                    {
                        v.postDelayed(new ScaleRunnable(v, v.minScale, x, y), 16);
                    }
                    v.touchFlag = true;
                }
                break;
            }

            default:
            {
                GestureCropImageView v = ((GestureCropImageView) view);
                float newScale = v.getDoubleTapTargetScale();
                float x = e.getX();
                float y = e.getY();
                // The target is the view's double-tap scale, capped at getMaxScale. For example, a
                // target of 5 with a maximum of 4 becomes 4, so from a current scale of 1.5 the
                // animator receives a delta of 2.5.
                if (newScale > v.getMaxScale())
                {
                    newScale = v.getMaxScale();
                }

                float currentScale = v.getCurrentScale();
                float deltaScale = newScale - currentScale;
                // setup the animator to do double tap scaling
                v.post(v.zoomAnimator = new ZoomAnimator(v, currentScale, deltaScale, x, y));

                return super.onDoubleTap(e);
            }
        }
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        switch (this.mode)
        {

            case 1:
            {
                ((GestureCropImageView) view).postTranslate(-distanceX, -distanceY);
                return true;
            }

            default:
            {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        }
    }

}
