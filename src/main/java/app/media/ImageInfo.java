package app.media;

import android.net.Uri;

/**
 * 图片信息
 *
 *
 *
 */
public final class ImageInfo
{

    /**
     * 媒体路径
     */
    public String path;

    /**
     * 媒体路径
     */
    public Uri uri;

    /**
     * 文件名称
     */
    public String fileName;

    /**
     * 文件大小
     */
    public long size;

}
