/*
 * An AppCompatImageView that derives its height from its measured width, using either an integer
 * width:height pair or a single ratio. It loads images from a URL through ImageLoader or from
 * Base64 PNG data. init reads the ratio attributes and then lets ShapeBackground load its own;
 * onMeasure applies the ratio after the normal measure pass. Click listeners go through
 * ClickListenerWrapper.
 */
package com.fenlador.uikit.widget;

import app.logging.StringUtils;

import app.image.ImageLoader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenlador.uikit.R;

import app.viewutil.ShapeBackground;

import click.ClickListenerWrapper;

public class UIImageView extends AppCompatImageView {

    public final ShapeBackground viewExtension = new ShapeBackground(this);

    public ShapeBackground getViewExtension() {
        return viewExtension;
    }

    /**
     * When both aspectWidth and aspectHeight are positive, they take precedence over aspectRatio.
     * 0 or less disables this ratio.
     */
    public float aspectRatio = 0;
    public int aspectHeight;
    public int aspectWidth;

    public UIImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public UIImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public UIImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIImageView, defStyleAttr, 0);
        if (ta.hasValue(R.styleable.UIImageView_ui_wh_aspect_ratio)) {
            this.aspectRatio = ta.getFloat(R.styleable.UIImageView_ui_wh_aspect_ratio, 0F);
        }
        if (ta.hasValue(R.styleable.UIImageView_ui_aspect_width)) {
            this.aspectWidth = ta.getInt(R.styleable.UIImageView_ui_aspect_width, 0);
        }
        if (ta.hasValue(R.styleable.UIImageView_ui_aspect_height)) {
            this.aspectHeight = ta.getInt(R.styleable.UIImageView_ui_aspect_height, 0);
        }

        ta.recycle();
        viewExtension.loadAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 按宽高比计算高度，并把最大宽高固定为测量结果
        if (aspectWidth > 0 && aspectHeight > 0) {
            // For example, aspectWidth 3, aspectHeight 2 and width 300 give ratio 1.5 and height
            // 200. Without the 1f, integer division would give ratio 1 and height 300.
            float ratio = aspectWidth * 1f / aspectHeight;
            int width = getMeasuredWidth();
            int height = (int) (width / ratio);
            // Only this view's own size is overridden; an image view has no children that would
            // need measuring again. Fractional heights are truncated.
            setMeasuredDimension(width, height);
            setMaxWidth(width);
            setMaxHeight(height);
        } else if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            int height = (int) (width / aspectRatio);
            setMeasuredDimension(width, height);
            setMaxWidth(width);
            setMaxHeight(height);
        }
    }

    /**
     * 加载图片
     *
     * @param url 图片地址
     */
    public void setImage(String url) {
        // Passes ui_plh_image_failed to ImageLoader as the fallback drawable for this view.
        ImageLoader.loadImageWithFallback(this, url, R.drawable.ui_plh_image_failed);
    }

    /**
     * 加载图片
     *
     * @param imageData 图片的 Base64 数据
     */
    public void setImageData(String imageData) {
        // When StringUtils.isEmptyString reports the data empty, the method returns and the
        // current image is left unchanged.
        if (StringUtils.isEmptyString(imageData)) return;
        // The PNG data-URL prefix is removed, so both bare Base64 and PNG data URLs decode.
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException.
        byte[] imageByteArray = Base64.decode(imageData.replace("data:image/png;base64,", ""), Base64.DEFAULT);
        setImageBitmap(BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length));
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (l instanceof ClickListenerWrapper) {
            super.setOnClickListener(l);
        } else {
            super.setOnClickListener(new ClickListenerWrapper(l));
        }
    }
}
