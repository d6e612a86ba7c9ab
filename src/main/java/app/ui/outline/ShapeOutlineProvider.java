/*
 * Supplies a view's outline from a ShapeDrawable kept on the given ShapeableImageView. The
 * drawable is built the first time it is needed and reused after that.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.shape.ShapeDrawable;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider
{
    /**
     * Scratch rectangle reused on every pass, so the rounded bounds are written into it without
     * allocating a new Rect.
     */
    public final Rect bounds = new Rect();
    public final ShapeableImageView shapeView;

    public ShapeOutlineProvider(final ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }
    
    @Override
    public final void getOutline(final View view, final Outline outline) {
        // When this field is null, the outline is left as passed in and no drawable is created.
        if (this.shapeView.i == null) {
            return;
        }
        // The outline drawable is created lazily from the view's shape model
        if (this.shapeView.h == null) {
            this.shapeView.h = new ShapeDrawable(this.shapeView.i);
        }
        this.shapeView.b.round(this.bounds);
        this.shapeView.h.setBounds(this.bounds);
        this.shapeView.h.getOutline(outline);
    }
}
