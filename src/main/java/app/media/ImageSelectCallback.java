/*
 * Reduces a picker result to an ImageInfo for its first item and sends it to the listener; cancel
 * does nothing.
 */
package app.media;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnImageSelectListener;

import java.util.ArrayList;

/**
 * 图片选择回调
 *
 *
 *
 */
public final class ImageSelectCallback implements OnResultCallbackListener
{

    public final PictureSelectorUtil$OnImageSelectListener listener;

    public ImageSelectCallback(PictureSelectorUtil$OnImageSelectListener listener)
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
        // An empty selection returns silently, without calling the listener.
        if (result.isEmpty())
        {
            return;
        }

        // Only the first selected item is read.
        LocalMedia media = ((LocalMedia) result.get(0));

        ImageInfo imageInfo = new ImageInfo();

        // path takes the crop output path, or the real path when there was no crop.
        String compressPath = media.getCutPath();
        imageInfo.path = (compressPath == null || compressPath.isEmpty()) ? media.getRealPath() : compressPath;
        // uri is not filled here; ImageUriSelectCallback is the variant that sets it.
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
