/*
 * Converts the first picked video into a VideoInfo and passes it to the listener; cancel and empty
 * results produce no call.
 */
package app.media;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnVideoSelectListener;

import java.util.ArrayList;

/**
 * 视频选择回调
 *
 *
 *
 */
public final class VideoSelectCallback implements OnResultCallbackListener
{

    public final PictureSelectorUtil$OnVideoSelectListener listener;

    public VideoSelectCallback(PictureSelectorUtil$OnVideoSelectListener listener)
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
        if (result.isEmpty())
        {
            return;
        }

        LocalMedia media = ((LocalMedia) result.get(0));

        VideoInfo videoInfo = new VideoInfo();

        // The getPath and getRealPath values are kept separately, in path and realPath.
        videoInfo.path = media.getPath();
        videoInfo.realPath = media.getRealPath();
        videoInfo.fileName = media.getFileName();

        // Integer division truncates, so a duration of 90999 becomes 90.
        videoInfo.duration = media.getDuration() / 1000;

        media.getWidth();
        media.getHeight();

        videoInfo.size = media.getSize();

        if (this.listener != null)
        {
            this.listener.onVideoSelected(videoInfo);
        }
    }
}
