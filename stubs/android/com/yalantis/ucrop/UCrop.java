package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for uCrop (PictureSelector's crop library is not served here): only the members the
 * app's crop engines call. There is no crop screen: start() crops the source at once, centred, to
 * the options' aspect ratio (the image's own when none is set) and maximum size, writes it to the
 * destination and returns to the fragment's onActivityResult as uCrop's activity does, under the
 * extras that PictureSelector reads.
 */
public class UCrop {
    private static final int RESULT_ERROR = 96;
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    private static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    private static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    private static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    private static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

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
        Intent result = new Intent();
        int resultCode = Activity.RESULT_OK;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            int w = image.getWidth();
            int h = image.getHeight();
            // Without withOptions, options is null and the NullPointerException here is caught
            // below, so the fragment gets RESULT_ERROR, while uCrop itself crops with its default
            // options.
            float ratio = options.aspectRatioX > 0 && options.aspectRatioY > 0
                    ? options.aspectRatioX / options.aspectRatioY : (float) w / h;
            int cropW = Math.min(w, Math.round(h * ratio));
            int cropH = Math.min(h, Math.round(w / ratio));
            int x = (w - cropW) / 2;
            int y = (h - cropH) / 2;
            float scale = 1;
            if (options.maxResultWidth > 0 && options.maxResultHeight > 0) {
                scale = Math.min(1, Math.min((float) options.maxResultWidth / cropW,
                        (float) options.maxResultHeight / cropH));
            }
            Bitmap crop = Bitmap.createScaledBitmap(Bitmap.createBitmap(image, x, y, cropW, cropH),
                    Math.round(cropW * scale), Math.round(cropH * scale), true);
            try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                crop.compress(options.compressionFormat, options.compressionQuality, out);
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination)
                    .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratio)
                    .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, crop.getWidth())
                    .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, crop.getHeight())
                    .putExtra(EXTRA_OUTPUT_OFFSET_X, x)
                    .putExtra(EXTRA_OUTPUT_OFFSET_Y, y);
        } catch (Exception e) {
            resultCode = RESULT_ERROR;
            result.putExtra(EXTRA_ERROR, e);
        }
        // the result comes back after start() returns, as an activity's result does
        int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, result));
    }

    /**
     * Stand-in for uCrop's options; start() uses the ratio, maximum size, format and quality.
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
