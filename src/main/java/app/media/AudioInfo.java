package app.media;

/**
 * 音频信息
 *
 *
 *
 */
public final class AudioInfo
{

    /**
     * 音频路径
     */
    public String path;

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
