package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoShotListener (the library is not served here).
 */
public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
