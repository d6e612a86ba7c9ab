/*
 * Builds an ImageInfo from the first picked item, using the crop output path as its path, and
 * passes it to the listener.
 */
package app.media;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnImageSelectListener;

import java.util.ArrayList;

/**
 * 裁剪图片选择回调
 *
 *
 *
 */
public final class CutImageSelectCallback implements OnResultCallbackListener
{

    public final PictureSelectorUtil$OnImageSelectListener listener;

    public CutImageSelectCallback(PictureSelectorUtil$OnImageSelectListener listener)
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
        // An empty result returns without calling the listener.
        if (result.isEmpty())
        {
            return;
        }

        LocalMedia media = ((LocalMedia) result.get(0));

        ImageInfo imageInfo = new ImageInfo();

        // There is no fallback here: path is exactly what getCutPath returns, unlike
        // ImageSelectCallback, which falls back to the real path.
        String compressPath = media.getCutPath();
        imageInfo.path = compressPath;
        media.getRealPath();
        // uri is never set by this callback, so it stays null in the ImageInfo.
        imageInfo.fileName = media.getFileName();
        media.getWidth();
        media.getHeight();
        imageInfo.size = media.getSize();

        if (this.listener != null)
        {
            this.listener.onImageSelected(imageInfo);
        }
    }
}
