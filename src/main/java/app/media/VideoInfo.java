package app.media;

/**
 * 视频信息
 *
 *
 *
 */
public final class VideoInfo
{

    /**
     * 媒体路径
     */
    public String path;

    /**
     * 媒体路径
     */
    public String realPath;

    /**
     * 文件名称
     */
    public String fileName;

    /**
     * 时长
     */
    public long duration;

    /**
     * 文件大小
     */
    public long size;
}
