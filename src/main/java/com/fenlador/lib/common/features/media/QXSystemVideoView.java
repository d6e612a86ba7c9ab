/*
 * Wraps the platform VideoView so its height always follows a 16:9 ratio of the width it is
 * offered, and attaches a stock MediaController for playback controls. The one- and two-argument
 * constructors both lead to the three-argument one. That constructor passes the view and its
 * attributes to ShapeBackground.loadAttributes before the controller is set.
 */
package com.fenlador.lib.common.features.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import app.viewutil.ShapeBackground;

public class QXSystemVideoView extends VideoView {
    public final int aspectWidth = 16;
    public final int aspectHeight = 9;

    public QXSystemVideoView(Context context) {
        this(context, null);
    }

    public QXSystemVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QXSystemVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // fetch attributes
        new ShapeBackground(this).loadAttributes(context, attrs, defStyle);
        // Each instance gets its own MediaController, so taps on the video bring up play, pause
        // and seek controls.
        MediaController mediaController = new MediaController(context);
        setMediaController(mediaController);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectWidth <= 0 || aspectHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int expectWidth, expectHeight;
        expectWidth = width;
        // The height spec is ignored. For a 1080 px width, 1080 * 9 / 16 = 607, because integer
        // division drops the .5.
        expectHeight = expectWidth * aspectHeight / aspectWidth;
        setMeasuredDimension(expectWidth, expectHeight);
    }
}
