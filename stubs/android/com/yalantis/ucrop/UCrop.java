package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Stand-in for uCrop (PictureSelector's crop library is not served here): only the members the
 * app's crop engines call. There is no crop screen, so start() opens nothing and the pick ends
 * without a cropped image.
 */
public class UCrop {
    private final Uri source;
    private final Uri destination;
    private Options options;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
    }

    /**
     * Stand-in for uCrop's options; the values are only kept.
     */
    public static class Options {
        public int compressionQuality = 90;
        public Bitmap.CompressFormat compressionFormat = Bitmap.CompressFormat.JPEG;
        public boolean freeStyleCropEnabled;
        public boolean hideBottomControls;
        public boolean showCropGrid = true;
        public boolean showCropFrame = true;
        public float aspectRatioX;
        public float aspectRatioY;
        public int maxResultWidth;
        public int maxResultHeight;
        public int[] allowedGestures;

        public void setCompressionQuality(int quality) {
            compressionQuality = quality;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            compressionFormat = format;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyleCropEnabled = enabled;
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            allowedGestures = new int[]{tabScale, tabRotate, tabAspectRatio};
        }

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }

        public void setShowCropGrid(boolean show) {
            showCropGrid = show;
        }

        public void setShowCropFrame(boolean show) {
            showCropFrame = show;
        }

        public void withMaxResultSize(int width, int height) {
            maxResultWidth = width;
            maxResultHeight = height;
        }
    }
}
