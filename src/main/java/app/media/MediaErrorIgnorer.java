/*
 * Marks every MediaPlayer error as handled by returning true, so MediaPlayer does not go on to
 * call the completion listener after an error.
 */
package app.media;

import android.media.MediaPlayer;

/**
 * 媒体播放错误忽略
 *
 *
 *
 */
public final class MediaErrorIgnorer implements MediaPlayer.OnErrorListener
{

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra)
    {
        return true;
    }
}
