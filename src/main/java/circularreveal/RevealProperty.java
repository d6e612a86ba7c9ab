/*
 * Exposes a CircularRevealWidget's reveal info as an animatable Property named "circularReveal".
 * Its get and set cast the target, so any other object throws ClassCastException.
 */
package circularreveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.util.Property;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealProperty extends Property {
  /**
   * One shared, stateless instance is enough for all animators.
   */
  public final static RevealProperty INSTANCE = new RevealProperty();

  public RevealProperty() {
    super(RevealInfo.class, "circularReveal");
  }

  @Override
  public final Object get(Object object) {
    return ((CircularRevealWidget) object).getRevealInfo();
  }

  @Override
  public final void set(Object object, Object value) {
    ((CircularRevealWidget) object).setRevealInfo((RevealInfo) value);
  }
}
