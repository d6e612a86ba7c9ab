package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served here): a frame that
 * shows the player layout and keeps the url it was set up with. It plays nothing.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    protected ImageView mBackButton;
    protected String mUrl;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
            // The library finds its start button by the id "start" in the player layout.
            int startId = getResources().getIdentifier("start", "id", context.getPackageName());
            mStartButton = startId != 0 ? findViewById(startId) : null;
        }
        mBackButton = new ImageView(context);
    }

    public int getLayoutId() {
        return 0;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCurrentState = CURRENT_STATE_NORMAL;
        updateStartImage();
        return true;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void updateStartImage() {
    }
}
