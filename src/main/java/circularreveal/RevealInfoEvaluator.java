/*
 * Linearly interpolates a reveal's center and radius between two values, as an animator's type
 * evaluator.
 */
package circularreveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.animation.TypeEvaluator;

public final class RevealInfoEvaluator implements TypeEvaluator<RevealInfo> {
  /**
   * Every evaluate call overwrites and returns this one shared object, so a result stays valid
   * only until the next call.
   */
  public final RevealInfo identity = new RevealInfo(0f, 0f, 0f);
  public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();

  @Override
  public final RevealInfo evaluate(float fraction, RevealInfo startValue, RevealInfo endValue) {
    // Example: fraction 0.25 from radius 0 to 100 gives 0 * 0.75 + 100 * 0.25 = 25.
    identity.centerX = ((startValue.centerX * (1.0F - fraction)) + (endValue.centerX * fraction));
    identity.centerY = ((startValue.centerY * (1.0F - fraction)) + (endValue.centerY * fraction));
    identity.radius = ((startValue.radius * (1.0F - fraction)) + (endValue.radius * fraction));
    return identity;
  }
}
