/*
 * Sizes itself from width alone: it spans its width spec and is one third of that width times 1.78
 * tall, so a width of 1080 gives 640 after truncation. FrameLayout measures the children against
 * the incoming specs, not this height.
 */
package com.fenlador.lib.tools.ralleza.ui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TCEditAspectLayout extends FrameLayout {

    public TCEditAspectLayout(@NonNull Context context) {
        super(context);
    }

    public TCEditAspectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TCEditAspectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int singleBoxWidth = width / 3;
        int singleBoxHeight = (int) (singleBoxWidth * 1.78F);
        setMeasuredDimension(width, singleBoxHeight);
    }
}
