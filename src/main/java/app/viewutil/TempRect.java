/*
 * Holds one static Rect shared by every caller as reusable scratch storage.
 */
package app.viewutil;

import android.graphics.Rect;

public abstract class TempRect {
    public static final Rect tempRect = new Rect();
}
