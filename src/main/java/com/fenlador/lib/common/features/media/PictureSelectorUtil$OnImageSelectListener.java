/*
 * Single-method callback that receives the image item the user selected.
 */
package com.fenlador.lib.common.features.media;

import app.media.ImageInfo;

/**
     * 选择图片回调
     */
    public interface PictureSelectorUtil$OnImageSelectListener {
        void onImageSelected(ImageInfo imageInfo);
    }
