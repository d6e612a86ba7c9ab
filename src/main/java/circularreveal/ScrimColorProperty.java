/*
 * Exposes a CircularRevealWidget's scrim color as an Integer Property named
 * "circularRevealScrimColor". Both accessors cast the target, so other objects throw
 * ClassCastException.
 */
package circularreveal;

import android.util.Property;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class ScrimColorProperty extends Property {
  public final static ScrimColorProperty INSTANCE = new ScrimColorProperty();

  public ScrimColorProperty() {
    super(Integer.class, "circularRevealScrimColor");
  }

  @Override
  public final Object get(Object object) {
    return ((CircularRevealWidget) object).getCircularRevealScrimColor();
  }

  @Override
  public final void set(Object object, Object value) {
    ((CircularRevealWidget) object).setCircularRevealScrimColor((Integer) value);
  }
}
