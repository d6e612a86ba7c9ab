/*
 * Shows a UIActivityIndicatorDrawable as this ImageView's image and ties its animation to
 * visibility. Each constructor runs applyAttributes, which reads an optional color, builds the
 * drawable and sets the starting visibility. The overridden setVisibility starts the drawable on
 * VISIBLE and stops it otherwise. startIndicator and stopIndicator change visibility in turn, so
 * both paths end either visible with the drawable started, or gone with it stopped.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenlador.uikit.R;


/**
 * 动画图像视图,将属性转换为drawable对象。
 */
public class UIActivityIndicatorView extends AppCompatImageView {


    /**
     * Always true, so stopping the indicator also makes the view GONE.
     */
    public final boolean hideWhenStopped = true;//开始和停止动画显示和隐藏View对象
    public int indicatorColor = Color.TRANSPARENT;//动画颜色

    public UIActivityIndicatorDrawable indicatorDrawable;//动画效果


    public UIActivityIndicatorView(Context context) {
        super(context);
        applyAttributes(context, null, 0);
    }

    public final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UIActivityIndicatorView, defStyleAttr, 0);
        if (array.hasValue(R.styleable.UIActivityIndicatorView_ui_activity_indicator_color)) {
            indicatorColor = array.getColor(R.styleable.UIActivityIndicatorView_ui_activity_indicator_color, indicatorColor);
        }
        array.recycle();
        // The drawable must exist before the setVisibility calls below, because the overridden
        // setVisibility starts or stops it.
        this.indicatorDrawable = new UIActivityIndicatorDrawable();
        // TRANSPARENT counts as unset, so the drawable keeps its own paint color unless an
        // attribute or setIndicatorColor supplies another.
        if (indicatorColor != Color.TRANSPARENT) {
            this.indicatorDrawable.paint.setColor(indicatorColor);
        }
        setImageDrawable(indicatorDrawable);//设置Drawable
        // In the layout preview the view is forced visible, and through setVisibility that also
        // starts the animation.
        if (isInEditMode()) {//预览状态
            setVisibility(View.VISIBLE);
            return;
        }
        setVisibility(hideWhenStopped ? View.GONE : View.VISIBLE);
    }

    //开始动画
    public final void startIndicator() {
        // Setting VISIBLE re-enters this method through setVisibility and starts the drawable
        // there; the running check below then keeps it from starting a second time.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        if (!indicatorDrawable.running) {
            indicatorDrawable.start();
        }
    }

    //结束动画并且可以隐藏动画
    public final void stopIndicator() {
        if (indicatorDrawable.running) {
            indicatorDrawable.stop();
        }
        if (hideWhenStopped && getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 设置动画颜色
     */
    public void setIndicatorColor(int color) {
        if (color == indicatorColor) {
            return;
        }
        indicatorColor = color;
        indicatorDrawable.paint.setColor(color);
        indicatorDrawable.invalidateSelf();//调用在属性改变之后
    }

    /**
     * 可见时开始动画,不可见时将停止动画并且隐藏视图
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any value other than VISIBLE stops the indicator, and stopIndicator then forces GONE, so
        // passing INVISIBLE ends up as GONE.
        if (visibility == VISIBLE) {
            startIndicator();
        } else stopIndicator();
    }


    public UIActivityIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, 0);
    }

    public UIActivityIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr);
    }
}
