/*
 * Turns a picker result into an AudioInfo for the first selected item and hands it to the
 * listener; cancel does nothing.
 */
package app.media;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnAudioSelectListener;

import app.logging.LogUtils;

import java.util.ArrayList;

/**
 * 音频选择回调
 *
 *
 *
 */
public final class AudioSelectCallback implements OnResultCallbackListener
{

    public final PictureSelectorUtil$OnAudioSelectListener listener;

    public AudioSelectCallback(PictureSelectorUtil$OnAudioSelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onResult(ArrayList result)
    {
        // An empty selection only logs a warning, and the listener is not called.
        if (result.isEmpty())
        {
            LogUtils.w("pick audio result is empty!");
            return;
        }

        // Only the first item is read; any further selections are ignored.
        LocalMedia media = ((LocalMedia) result.get(0));

        AudioInfo audioInfo = new AudioInfo();

        audioInfo.path = media.getRealPath();
        audioInfo.fileName = media.getFileName();
        // Integer division truncates, so a duration of 2500 becomes 2.
        audioInfo.duration = media.getDuration() / 1000;
        audioInfo.size = media.getSize();

        if (this.listener != null)
        {
            this.listener.onAudioSelected(audioInfo);
        }
    }
}
