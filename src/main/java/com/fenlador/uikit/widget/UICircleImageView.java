/*
 * Renders its drawable as a circle, or as a rounded rectangle when a corner radius is set, with an
 * optional fill behind it and a circular stroke border. Every image setter and every
 * disableCircularTransformation change go through loadBitmap, which turns the current drawable
 * into a Bitmap. updateShader then fits that bitmap into a centered square inside the padding and
 * builds a BitmapShader whose matrix scales and centers it; size and padding changes also rerun
 * updateShader. onDraw only paints with the shapes and paints prepared there, and setupDone with
 * pendingUpdate defers any update requested before construction ends.
 */
package com.fenlador.uikit.widget;

import app.image.ImageLoader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenlador.uikit.R;

import click.ClickListenerWrapper;

/**
 * 圆形图片，支持边框、背景填充色和圆角。
 * <p>
 * background_color是绘制在圆下面的，它与图片的大小一样
 * <p>
 * 扩展了{@link AppCompatImageView}并使其呈现为圆形图片。
 */
@SuppressWarnings("unused,WeakerAccess")
public class UICircleImageView extends AppCompatImageView {

    /**
     * getScaleType always reports this value and setScaleType rejects any other.
     */
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public float cornerRadius;//圆角半径值
    /**
     * When true, no bitmap is kept and onDraw falls back to ImageView's normal drawing.
     */
    public boolean disableCircularTransformation;//是否关闭圆形变换

    // 图像的绘制区域
    public final RectF imageRect = new RectF();

    // 边框的绘制区域
    public final RectF borderRect = new RectF();

    // shader的变换矩阵
    public final Matrix shaderMatrix = new Matrix();

    public final Paint bitmapPaint = new Paint();//图片
    public final Paint borderPaint = new Paint();//边框
    public final Paint fillPaint = new Paint();//背景填充

    public int borderColor = Color.BLACK;//边框颜色
    public int borderWidth = 0;//边框宽度
    public int circleBackgroundColor = Color.TRANSPARENT;//背景填充颜色

    public Bitmap bitmap;//当前图片
    public BitmapShader shader;//图片的BitmapShader

    public int bitmapWidth;//图片宽度
    public int bitmapHeight;//图片高度

    public boolean borderOverlay;//如果为true，则边框将覆盖图像边缘

    /**
     * Both flags have no field initializer, so a value written while the superclass constructor
     * runs is not reset afterwards. Until setupDone is set at the end of the constructor,
     * updateShader only records pendingUpdate.
     */
    public boolean setupDone;//是否设置
    public boolean pendingUpdate;//setupDone之前请求过更新，设置完成后再更新{shader}

    public float borderRadius;//边框圆的半径
    public float circleRadius;//图片圆的半径

    public ColorFilter colorFilter;//颜色过滤器


    public UICircleImageView(Context context) {
        this(context, null);
    }

    public UICircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UICircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        cornerRadius = 0;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UICircleImageView, defStyle, 0);
        //边框和颜色
        borderWidth = a.getDimensionPixelSize(R.styleable.UICircleImageView_border_width, 0);
        borderColor = a.getColor(R.styleable.UICircleImageView_border_color, Color.BLACK);
        borderOverlay = a.getBoolean(R.styleable.UICircleImageView_border_overlay, false);

        //背景颜色
        if (a.hasValue(R.styleable.UICircleImageView_background_color)) {
            // Checked before fill_color, so background_color wins when both are set.
            circleBackgroundColor = a.getColor(R.styleable.UICircleImageView_background_color, 0);
        }
        // 修改为背景颜色（它的作用是一样的，为了向后兼容）。
        else if (a.hasValue(R.styleable.UICircleImageView_fill_color)) {
            circleBackgroundColor = a.getColor(R.styleable.UICircleImageView_fill_color, 0);
        }
        //圆角半径
        if (a.hasValue(R.styleable.UICircleImageView_corner_radius)) {
            cornerRadius = a.getDimensionPixelSize(R.styleable.UICircleImageView_corner_radius, 0);
        }

        a.recycle();
        // The overridden setScaleType accepts CENTER_CROP without forwarding it, so the type is
        // applied through super here.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        setupDone = true;

        // Replays an update requested before setup finished, now that attributes and paints are
        // ready.
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }


    /**
     * 从drawable加载位图{@link #bitmap}。此位图被用作{shader}：如果它是BitmapDrawable，
     * 则直接使用底层bitmap；否则，将绘图绘制到位图上。
     */
    public final void loadBitmap() {
        // Clearing the bitmap makes onDraw use the default ImageView drawing.
        if (disableCircularTransformation) {
            bitmap = null;
            updateShader();
            return;
        }

        Drawable drawable = getDrawable();
        Bitmap bitmap = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                try {
                    // A ColorDrawable has no intrinsic size, so its color is drawn into a 2x2
                    // bitmap that the shader later stretches. Any other drawable with no intrinsic
                    // size makes createBitmap throw, which leaves bitmap null.
                    if (drawable instanceof ColorDrawable)
                        bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
                    else
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } catch (Exception exception) {
                    // On failure nothing is shown in circular mode, since onDraw skips a null
                    // bitmap.
                    bitmap = null;
                    exception.printStackTrace();
                }
            }
        }
        this.bitmap = bitmap;
        updateShader();
    }


    /**
     * 初始化图片相应大小加载到{shader}
     */
    public final void updateShader() {
        if (!setupDone) {
            // 如果还没有进场就延迟
            pendingUpdate = true;
            return;
        }
        // Only skipped when both sides are zero, before layout; the next onSizeChanged calls this
        // again.
        if (getWidth() == 0 && getHeight() == 0)
            return;
        // Without a bitmap there is nothing to shade; invalidate lets onDraw clear the old image.
        if (bitmap == null) {
            invalidate();
            return;
        }

        //初始化{shader}
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // 初始化 {bitmapPaint}
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(shader);

        // 初始化 {borderPaint}
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // 初始化 {fillPaint}
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(circleBackgroundColor);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        //图片size大小不包含padding,最小边作为图片的边 bitmap x,y坐标(因为它是居中)
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int minSize = Math.min(contentWidth, contentHeight);
        float dx = (contentWidth - minSize) / 2.0f + getPaddingLeft();
        float dy = (contentHeight - minSize) / 2.0f + getPaddingTop();

        // 居中的正方形区域
        RectF drawableRect = new RectF(dx, dy, dx + minSize, dy + minSize);

        // 初始化 {borderRect} 边框宽度/ 2
        borderRect.set(drawableRect);
        // Subtracting the border width keeps the stroke, which is centered on the radius, inside
        // the square: a 100px square with a 4px border gives radius 48, so the stroke spans 46 to
        // 50 from the center.
        borderRadius = Math.min(
                (borderRect.height() - borderWidth) / 2.0f,
                (borderRect.width() - borderWidth) / 2.0f);

        // 初始化 {imageRect}，边框不覆盖图像时向内缩进
        imageRect.set(borderRect);
        // Insetting by one pixel less than the border lets the image run 1px under the stroke:
        // with a 4px border the 100px square shrinks to 94, so circleRadius is 47, while the
        // stroke's inner edge is at 46.
        if (!borderOverlay && borderWidth > 0) imageRect.inset(borderWidth - 1.0f, borderWidth - 1.0f);
        circleRadius = Math.min(imageRect.height() / 2.0f, imageRect.width() / 2.0f);
        if (bitmapPaint != null) bitmapPaint.setColorFilter(colorFilter);

        // 计算BitmapShader的缩放和平移
        shaderMatrix.set(null);
        float scaling;

        // 让bitmap填充circle的最合适的方式缩放bitmap
        float dx2 = 0, dy2 = 0;
        // Compares the two aspect ratios by cross-multiplying. A bitmap relatively wider than
        // imageRect is scaled to the rect's height and centered horizontally; otherwise it is
        // scaled to the rect's width and centered vertically. Either way the bitmap always covers
        // the rect, as with CENTER_CROP.
        if ((float) bitmapWidth * imageRect.height() > imageRect.width() * (float) bitmapHeight) {
            scaling = imageRect.height() / (float) bitmapHeight; // 填充垂直高度
            // For example, a 400x200 bitmap in a 94x94 rect gets scaling 0.47 and a scaled width
            // of 188, so dx2 = (94 - 188) / 2 = -47 and 47px is cropped from each side.
            dx2 = (imageRect.width() - bitmapWidth * scaling) * 0.5f;
        } else {
            scaling = imageRect.width() / (float) bitmapWidth; // 填充水平宽度
            dy2 = (imageRect.height() - bitmapHeight * scaling) * 0.5f;
        }

        // 缩放bitmap
        shaderMatrix.setScale(scaling, scaling);

        // 裁剪和居中bitmap
        shaderMatrix.postTranslate((int) (dx2 + 0.5f) + imageRect.left, (int) (dy2 + 0.5f) + imageRect.top);
        // The matrix maps bitmap pixels into view coordinates, so the shader lines up with
        // imageRect wherever onDraw fills.
        shader.setLocalMatrix(shaderMatrix);

        invalidate();//重绘
    }


    //获取边框颜色
    public int getBorderColor() {
        return borderColor;
    }

    //获取边框宽度大小
    public int getBorderWidth() {
        return borderWidth;
    }

    //获取背影域颜色
    public int getCircleBackgroundColor() {
        return circleBackgroundColor;
    }

    //获取颜色过滤
    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    //获取背影域颜色
    @Deprecated
    public int getFillColor() {
        return getCircleBackgroundColor();
    }

    //固定为CENTER_CROP
    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (disableCircularTransformation) {
            //使用默认绘制方式
            super.onDraw(canvas);
            return;
        }

        // With no bitmap nothing is drawn, not even the fill or the border.
        if (bitmap == null) return;
        // A positive cornerRadius swaps the fill and image circles for rounded rectangles over
        // imageRect; the border below stays a circle either way.
        float radius = cornerRadius;

        //方式1.画背景图
        if (circleBackgroundColor != Color.TRANSPARENT) {
            if (radius > 0) canvas.drawRoundRect(imageRect, radius, radius, fillPaint);
            else
                canvas.drawCircle(imageRect.centerX(), imageRect.centerY(), circleRadius, fillPaint);
        }

        //方式2.画圆形图片
        if (radius > 0) canvas.drawRoundRect(imageRect, radius, radius, bitmapPaint);
        else
            canvas.drawCircle(imageRect.centerX(), imageRect.centerY(), circleRadius, bitmapPaint);

        //方式3.画圆形边框
        if (borderWidth > 0)
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRadius, borderPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the square the image is fitted to.
        updateShader();
    }

    //不允许将adjustViewBounds设置为true
    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // false is accepted but not forwarded to ImageView.
        if (adjustViewBounds)
            throw new IllegalArgumentException("adjustViewBounds not supported.");
    }

    /**
     * 设置圆形边框颜色
     *
     * @param borderColor 颜色值
     */
    public void setBorderColor(@ColorInt int borderColor) {
        if (borderColor == this.borderColor) return;

        this.borderColor = borderColor;
        // A color change does not change geometry, so only the paint is updated and the view
        // redrawn; width and overlay changes, by contrast, rerun updateShader.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    /**
     * 设置圆形边框颜色
     *
     * @param borderColorRes The resource ID of the color.
     */
    @Deprecated
    public void setBorderColorResource(@ColorRes int borderColorRes) {
        setBorderColor(getContext().getResources().getColor(borderColorRes));
    }

    //边框是否覆盖图像边缘
    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) return;
        this.borderOverlay = borderOverlay;
        updateShader();
    }

    //边框宽度大小
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) return;
        this.borderWidth = borderWidth;
        updateShader();
    }

    /**
     * 设置圆形背景颜色
     *
     * @param circleBackgroundColor 颜色值
     */
    public void setCircleBackgroundColor(@ColorInt int circleBackgroundColor) {
        if (circleBackgroundColor == this.circleBackgroundColor) return;
        this.circleBackgroundColor = circleBackgroundColor;
        fillPaint.setColor(this.circleBackgroundColor);
        invalidate();
    }

    /**
     * 设置圆形背景颜色
     *
     * @param circleBackgroundRes The resource id of the color
     */
    public void setCircleBackgroundColorResource(@ColorRes int circleBackgroundRes) {
        setCircleBackgroundColor(getContext().getResources().getColor(circleBackgroundRes));
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Compares by reference, so an equal but distinct filter object still triggers an update.
        if (cf == colorFilter) return;
        colorFilter = cf;
        // The null check covers a call made while the superclass constructor runs, before
        // bitmapPaint is initialized.
        if (bitmapPaint != null) bitmapPaint.setColorFilter(colorFilter);
        invalidate();
    }

    /**
     * 设置是否关闭圆形变换
     *
     * @param disableCircularTransformation flag
     */
    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.disableCircularTransformation == disableCircularTransformation) return;
        this.disableCircularTransformation = disableCircularTransformation;
        // Disabling drops the bitmap; enabling converts the current drawable again.
        loadBitmap();
    }

    /**
     * 设置圆形背景颜色
     *
     * @param fillColor 颜色值
     */
    @Deprecated
    public void setFillColor(@ColorInt int fillColor) {
        setCircleBackgroundColor(fillColor);
    }

    /**
     * 同 {@link #setCircleBackgroundColorResource(int)}.
     * @param fillColorRes The resource id of the color.
     */
    @Deprecated
    public void setFillColorResource(@ColorRes int fillColorRes) {
        setCircleBackgroundColorResource(fillColorRes);
    }


    public void setImage(String URL) {
        ImageLoader.loadImage(this, URL);
    }


    @Override
    public void setImageBitmap(Bitmap bm) {
        // super runs first so that loadBitmap reads the new drawable through getDrawable.
        super.setImageBitmap(bm);
        loadBitmap();
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        loadBitmap();
    }


    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        loadBitmap();
    }


    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        loadBitmap();
    }


    /**
     * 点击监听统一用{@link ClickListenerWrapper}包装
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (l instanceof ClickListenerWrapper) {
            super.setOnClickListener(l);
        } else super.setOnClickListener(new ClickListenerWrapper(l));
    }


    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Padding shrinks the content area, which moves and resizes the fitted square.
        super.setPadding(left, top, right, bottom);
        updateShader();
    }


    @Override
    public final void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }


    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // CENTER_CROP itself is accepted silently, since the constructor has already set it.
        if (scaleType != DEFAULT_SCALE_TYPE)
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
    }
}
