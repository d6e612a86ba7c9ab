/*
 * Works like the path-based image callback but also fills ImageInfo.uri from the first item's
 * getPath(). Callers therefore get a Uri for either a content reference or a plain file.
 */
package app.media;

import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnImageSelectListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择回调
 *
 *
 *
 */
public final class ImageUriSelectCallback implements OnResultCallbackListener
{

    public final PictureSelectorUtil$OnImageSelectListener listener;

    public ImageUriSelectCallback(PictureSelectorUtil$OnImageSelectListener listener)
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

        Uri uri = null;
        String path = media.getPath();
        if (path != null)
        {
            if (path.startsWith("content"))
            {
                uri = Uri.parse(path);
            }
            else
            {
                uri = Uri.fromFile(new File(path));
            }
        }

        ImageInfo imageInfo = new ImageInfo();

        // path keeps the raw getPath value, not the real path or the crop path.
        imageInfo.path = media.getPath();
        imageInfo.uri = uri;
        media.getRealPath();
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
