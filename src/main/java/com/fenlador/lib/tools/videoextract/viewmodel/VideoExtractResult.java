/*
 * Holds a parsed share-link result: common text fields plus optional video, music and image beans,
 * with mediaType choosing which one applies. mediaType defaults to video. VEResultLayout.setup
 * reads mediaType to pick which section to show.
 */
package com.fenlador.lib.tools.videoextract.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

/**
 * 提取视频/图集链接结果
 */
public class VideoExtractResult implements ProguardType {

    /**
     * setup compares mediaType against these values; any other value switches neither section.
     */
    public static final int MEDIA_TYPE_VIDEO = 1;
    public static final int MEDIA_TYPE_IMAGES = 2;

    /**
     * 类型 1=视频，2=图集，参考本类的常量
     */
    public int mediaType = MEDIA_TYPE_VIDEO;

    /**
     * 标题
     */
    public String title;

    /**
     * 作者
     */
    public String author;

    /**
     * 作者头像
     */
    public String avatar;

    /**
     * 图片封面
     */
    public String cover;

    /**
     * 【可选】视频链接
     */
    public VideoBean video;

    /**
     * 【可选】背景音乐
     */
    public MusicBean music;

    /**
     * 【可选】图集
     */
    public ImageBean image;

    /**
     * 视频参数
     */
    public static class VideoBean implements ProguardType {
        public String url; // 视频地址
        public long duration; // 时长
        public long size; // 文件大小，0表示未知
        public int width; // 宽，0表示未知
        public int height; // 高
    }

    /**
     * 背景音乐参数
     */
    public static class MusicBean implements ProguardType {
        public String url;
        public long duration;
    }

    /**
     * 图片集
     */
    public static class ImageBean implements ProguardType {
        /**
         * The grid keeps this order, and so do the _00, _01 file suffixes when the images are
         * saved.
         */
        public ArrayList<String> urls;
        public int width;
        public int height;
    }
}
