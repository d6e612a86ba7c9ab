package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's SystemPlayerManager (the library is not served here), the player
 * manager on android.media.MediaPlayer.
 */
public class SystemPlayerManager {
}
