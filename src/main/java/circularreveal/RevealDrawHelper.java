/*
 * Draws a view that is being circularly revealed, for a delegate that must also be a View. It
 * keeps a reveal center and radius, a scrim color and a foreground drawable, and invalidates the
 * view whenever one of them changes. setRevealInfo copies the incoming values and replaces a
 * radius that reaches the full-size bound with the Float.MAX_VALUE marker. draw lets the delegate
 * paint, overlays the scrim when it is not fully transparent, then paints the foreground centered
 * on the reveal center. getRevealInfo hands out a copy with the marker turned back into a real
 * radius.
 */
package circularreveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.logging.StringUtils;

import com.google.android.material.circularreveal.CircularRevealHelper;

public final class RevealDrawHelper {
  public final CircularRevealHelper.Delegate delegate;
  public final View view;
  public final Paint scrimPaint;
  /**
   * Null means no reveal is set; otherwise it is owned by this helper and never the caller's
   * object.
   */
  public RevealInfo revealInfo;
  /**
   * Null means no foreground is drawn.
   */
  public Drawable foreground;

  public RevealDrawHelper(CircularRevealHelper.Delegate delegate) {
    this.delegate = delegate;
    // The cast throws ClassCastException unless the delegate is a View.
    this.view = (View) delegate;
    // Clears the will-not-draw flag so the view's drawing pass is not skipped.
    this.view.setWillNotDraw(false);
    new Path();
    new Paint(7);
    this.scrimPaint = new Paint(1);
    // Color 0 is fully transparent, so no scrim is drawn until setScrimColor gives it some alpha.
    this.scrimPaint.setColor(0);
  }

  public final void draw(Canvas canvas) {
    // A radius of Float.MAX_VALUE marks a reveal that covers the whole view.
    boolean revealing = revealInfo != null && revealInfo.radius != Float.MAX_VALUE;
    if (revealing) {
      this.delegate.actualDraw(canvas);
      // The alpha check skips the full-view rectangle while the scrim is transparent.
      if (Color.alpha(this.scrimPaint.getColor()) != 0) {
        canvas.drawRect(0.0F, 0.0F, this.view.getWidth(), this.view.getHeight(), this.scrimPaint);
      }
    } else {
      this.delegate.actualDraw(canvas);
      if (Color.alpha(this.scrimPaint.getColor()) != 0) {
        canvas.drawRect(0.0F, 0.0F, this.view.getWidth(), this.view.getHeight(), this.scrimPaint);
      }
    }
    // Shifts the canvas so the drawable's bounds center lands on the reveal center, e.g. 40x40
    // bounds and center (100, 60) give dx 80 and dy 40; translating back keeps the shift from
    // affecting later drawing.
    if ((this.foreground != null) && (this.revealInfo != null)) {
      Rect bounds = this.foreground.getBounds();
      float dx = this.revealInfo.centerX - bounds.width() / 2.0F;
      float dy = this.revealInfo.centerY - bounds.height() / 2.0F;
      canvas.translate(dx, dy);
      this.foreground.draw(canvas);
      canvas.translate(-dx, -dy);
    }
  }

  public final int getScrimColor() {
    return scrimPaint.getColor();
  }

  /**
   * Returns a copy, so changing the result leaves this helper's state alone; returns null when no
   * reveal is set.
   */
  public final RevealInfo getRevealInfo() {
    if (this.revealInfo == null) {
      return null;
    }
    RevealInfo info = new RevealInfo(this.revealInfo);
    // Replaces the full-reveal marker with maxRadius for the current center and view size.
    if (info.radius == Float.MAX_VALUE) {
      info.radius = StringUtils.maxRadius(info.centerX, info.centerY, this.view.getWidth(), this.view.getHeight());
    }
    return info;
  }

  /**
   * True only when delegate.actualIsOpaque() holds and the reveal is either absent or covers the whole view.
   */
  public final boolean isRevealFinished() {
    return delegate.actualIsOpaque() && (revealInfo == null || revealInfo.radius == Float.MAX_VALUE);
  }

  public final void setForeground(Drawable drawable) {
    foreground = drawable;
    view.invalidate();
  }

  /**
   * Invalidates so the next draw uses the new color.
   */
  public final void setScrimColor(int scrimColor) {
    scrimPaint.setColor(scrimColor);
    view.invalidate();
  }

  public final void setRevealInfo(RevealInfo revealInfo) {
    if (revealInfo == null) {
      this.revealInfo = null;
    } else {
      // The first call stores a copy; later calls overwrite the stored object's fields. The
      // caller's instance, such as the evaluator's shared one, is never kept.
      if (this.revealInfo == null) {
        this.revealInfo = new RevealInfo(revealInfo);
      } else {
        float centerX = revealInfo.centerX;
        float centerY = revealInfo.centerY;
        float radius = revealInfo.radius;
        this.revealInfo.centerX = centerX;
        this.revealInfo.centerY = centerY;
        this.revealInfo.radius = radius;
      }
      // A radius within 0.0001 of maxRadius, or above it, counts as full: with maxRadius 500, a
      // radius of 600 becomes Float.MAX_VALUE. draw then takes the non-revealing branch, and
      // isRevealFinished can return true.
      if (revealInfo.radius + 1.0E-04F >= StringUtils.maxRadius(revealInfo.centerX, revealInfo.centerY, this.view.getWidth(), this.view.getHeight())) {
        this.revealInfo.radius = Float.MAX_VALUE;
      }
    }
    this.view.invalidate();
  }
}
