/*
 * Wraps one Android MediaPlayer to play a single track from a path or URL, and reports state and
 * progress to a delegate. play() stops any current track, builds a fresh player with the listener
 * objects held as fields, and prepares it asynchronously. PlayerPreparedListener then starts
 * playback and posts progressTask to the main-thread handler, and CompletionListener tears the
 * player down when the track ends. State is an int: 0 idle, 1 preparing, 2 prepared, 3 playing, 4
 * paused, 5 completed. Every change goes through setState so the delegate hears it.
 */
package app.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.fenlador.lib.common.features.media.SingleAudioPlayer$AudioDelegate;

/**
 * 音频播放器封装
 *
 * 包装一个音频播放器
 *
 *
 *
 */
public final class AudioPlayer
{

    /**
     * 播放器
     */
    public MediaPlayer mediaPlayer;

    /**
     * 当前的播放状态
     */
    public int state = 0;

    /**
     * 上一次播放的位置
     */
    public int position = 0;

    /**
     * 当前持有的数据源
     */
    public MediaSource currentSource;

    /**
     * 委据对象
     */
    public SingleAudioPlayer$AudioDelegate delegate;

    /**
     * 播放进度任务
     */
    public final ProgressTask progressTask = new ProgressTask(this);

    /**
     * Derives a 0..1 fraction from the player's position and duration and passes it to the
     * delegate with both raw values; for example, position 1500 of duration 6000 gives 0.25. A
     * duration of zero or less sends nothing, which also avoids dividing by zero. Any exception
     * from the player is printed and swallowed, including the NullPointerException raised once
     * stop() has cleared mediaPlayer.
     */
    public final void reportProgress()
    {
        try
        {
            int position = this.mediaPlayer.getCurrentPosition();
            int duration = this.mediaPlayer.getDuration();
            if (duration > 0)
            {
                // calculate progress and set
                float progress = position / (float) duration;
                if (this.delegate != null)
                {
                    this.delegate.onPlaybackUpdate(progress, position, duration);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 播放器可播放监听
     */
    public final PlayerPreparedListener preparedListener = new PlayerPreparedListener(this);

    /**
     * 播放器信息监听
     */
    public final PlayerInfoListener infoListener = new PlayerInfoListener(this);

    /**
     * 播放器播放完成监听
     */
    public final CompletionListener completionListener = new CompletionListener(this, 0);

    /**
     * 媒体播放错误忽略
     */
    public final MediaErrorIgnorer errorListener = new MediaErrorIgnorer();

    /**
     * 主线程处理器
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Toggles playback. A path equal to the current source only stops, since MediaSource.equals
     * compares uri alone. Any other path first stops the old player, so the old delegate still
     * gets its idle report, and then adopts the new source and delegate. Preparation is
     * asynchronous, so this returns in state 1, and playing starts later in
     * PlayerPreparedListener.
     */
    public final void play(String path, SingleAudioPlayer$AudioDelegate delegate)
    {
        MediaSource source = new MediaSource();
        source.uri = path;

        // if is same, and then do stop.
        if (this.currentSource != null && this.currentSource.equals(source))
        {
            stop();
        }
        else
        {
            // stop before play other.
            stop();
            this.currentSource = source;
            this.delegate = delegate;
            try
            {
                this.mediaPlayer = new MediaPlayer();
                // Listeners are attached before setDataSource, so prepare, buffering, completion
                // and error events for this player all come back to this wrapper.
                this.mediaPlayer.setOnPreparedListener(this.preparedListener);
                this.mediaPlayer.setOnInfoListener(this.infoListener);
                this.mediaPlayer.setOnCompletionListener(this.completionListener);
                this.mediaPlayer.setOnErrorListener(this.errorListener);

                this.mediaPlayer.setDataSource(this.currentSource.uri);
                this.mediaPlayer.prepareAsync();

                // set state to preparing
                setState(1);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // release the failed player, clear the source and report idle to the delegate.
                stop();
            }
        }
    }

    /**
     * Acts only when a player exists and is playing. It saves the paused position and reports
     * state 4. In any other situation it returns without a state change.
     */
    public final void pause()
    {
        if (this.mediaPlayer == null)
        {
            return;
        }
        try
        {
            if (this.mediaPlayer.isPlaying())
            {
                this.mediaPlayer.pause();
                this.position = this.mediaPlayer.getCurrentPosition();

                // set state to paused
                setState(4);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The player is released in finally even if stop or reset throws. Idle (0) is reported while
     * the delegate is still set, and only then are source, delegate and position cleared. With no
     * player it returns at once and clears nothing.
     */
    public final void stop()
    {
        if (this.mediaPlayer == null)
        {
            return;
        }
        try
        {
            // Progress callbacks are removed before the player is stopped, so the task does not
            // read a player that is about to be released.
            this.handler.removeCallbacks(this.progressTask);
            this.mediaPlayer.stop();
            this.mediaPlayer.reset();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            // set state to idle
            setState(0);
            this.currentSource = null;
            this.delegate = null;
            this.position = 0;
        }
    }

    /**
     * Single path for state changes: stores the code and forwards it to the delegate's
     * onPositionChanged when a delegate is set.
     */
    public final void setState(int state)
    {
        this.state = state;
        if (this.delegate != null)
        {
            this.delegate.onPositionChanged(this.state);
        }
    }

}
