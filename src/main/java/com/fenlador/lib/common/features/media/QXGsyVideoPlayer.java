/*
 * A StandardGSYVideoPlayer subclass that sizes itself and its children to a fixed aspect ratio,
 * 16:9 by default, worked out from the width it is given. It plays whatever path is passed to
 * setVideoPath. Both constructors run initAttributes, which reads the gsy_aspect_x and
 * gsy_aspect_y attributes, hides the back button and presets the shared option builder. Because of
 * that, setVideoPath after construction builds with those options already in place. When either
 * aspect value is not positive, measuring falls back to the parent's specs unchanged.
 */
package com.fenlador.lib.common.features.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.viewutil.ShapeBackground;

import com.fenlador.lib.common.R;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class QXGsyVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Only stored here and returned by the getter; playback uses the value passed to the builder
     * in setVideoPath.
     */
    public String videoPath;

    /**
     * The defaults give a 16:9 ratio. If either value is zero or negative, the aspect sizing in
     * both measure methods is turned off.
     */
    public int aspectX = 16;
    public int aspectY = 9;


    /**
     * Loads its own attributes from the same AttributeSet before this class reads the
     * QXGsyVideoPlayer styleable set.
     */
    public final ShapeBackground attrHelper = new ShapeBackground(this);

    /**
     * One builder per view: the options set in initAttributes persist, and each setVideoPath call
     * adds a URL and applies everything with build(this).
     */
    public final GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();

    public QXGsyVideoPlayer(Context context) {
        super(context, false);
        initAttributes(context, null);
    }

    public QXGsyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        attrHelper.loadAttributes(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QXGsyVideoPlayer, 0, 0);
        if (ta.hasValue(R.styleable.QXGsyVideoPlayer_gsy_aspect_x)) {
            // The current value is passed as the default, so a missing attribute keeps 16 for x
            // and 9 for y.
            aspectX = ta.getInt(R.styleable.QXGsyVideoPlayer_gsy_aspect_x, aspectX);
        }
        if (ta.hasValue(R.styleable.QXGsyVideoPlayer_gsy_aspect_y)) {
            aspectY = ta.getInt(R.styleable.QXGsyVideoPlayer_gsy_aspect_y, aspectY);
        }
        ta.recycle();

        getBackButton().setVisibility(GONE);
        // This is a static field, so the assignment affects every user of PlayerFactory, not only this
        // view.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        // setShowType is called statically on GSYVideoType, so, like PlayerFactory, it applies
        // beyond this view, and only when both aspect values are positive.
        if (aspectX > 0 && aspectY > 0) {
            GSYVideoType.setShowType(0);
        }

        // Turns off the Wi-Fi tip, automatic full screen, auto and system rotation, and looping
        // for every later build.
        builder.setNeedShowWifiTip(false).setAutoFullWithSize(false).setRotateViewAuto(false).setRotateWithSystem(false).setLooping(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qx_gsy_video_player;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        // build(this) applies the URL and the accumulated options to this player. Calling
        // setVideoPath again reapplies them with the new URL.
        builder.setUrl(videoPath)
                .build(this);
    }

    @Override
    public final void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectX > 0 && aspectY > 0) {
            int parentW = MeasureSpec.getSize(widthMeasureSpec);
            int parentH = MeasureSpec.getSize(heightMeasureSpec);
            int clildW = parentW;
            // Integer division truncates: a width of 1080 at 16:9 gives 9 * 1080 / 16 = 607.
            int clildH = aspectY * clildW / aspectX;
            // Both specs are forced to EXACTLY, so the parent's height spec has no effect on the
            // children.
            super.measureChildren(MeasureSpec.makeMeasureSpec(clildW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(clildH, MeasureSpec.EXACTLY));
        } else {
            super.measureChildren(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectX > 0 && aspectY > 0) {
            int parentW = MeasureSpec.getSize(widthMeasureSpec);
            int parentH = MeasureSpec.getSize(heightMeasureSpec);
            int clildW = parentW;
            int clildH = aspectY * clildW / aspectX;
            // The view's own size becomes the full given width by the derived height, ignoring any
            // height limit from the parent.
            super.onMeasure(MeasureSpec.makeMeasureSpec(clildW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(clildH, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    public final void updateStartImage() {
        // A start button that is not an ImageView is left unchanged.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // The pause icon appears only while playing; every other state, including error, shows
            // the play icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }
}
