/*
 * A Button that keeps its shape background in a ShapeBackground and can paint its text with a
 * horizontal gradient. Every constructor creates the extension first and then runs
 * applyAttributes, which has the extension load attributes and reads the optional start and end
 * text colors; either color turns the gradient on. The gradient shader is only built in
 * onSizeChanged, once the width is known. Click listeners are always wrapped in
 * ClickListenerWrapper.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.fenlador.uikit.R;

import app.viewutil.ShapeBackground;

import click.ClickListenerWrapper;

@SuppressWarnings("WeakerAccess")
public class UIButton extends AppCompatButton {

    public final ShapeBackground viewExtension;//UI视图相关的背景扩展类

    //文字渐变色(默认不使用)
    public int startColor = Color.TRANSPARENT;
    public int endColor = Color.TRANSPARENT;
    /**
     * Only read in onSizeChanged, so a change takes effect at the next size change.
     */
    public boolean gradientTextColorEnable = false;


    public UIButton(Context context) {
        super(context);
        viewExtension = new ShapeBackground(this);
        applyAttributes(context, null, 0);
    }

    //加载属性
    public final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        //通过视图扩展类开始加载属性
        viewExtension.loadAttributes(context, attrs, defStyleAttr);

        //文字渐变色
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.UIButton, defStyleAttr, 0);
        if (array.hasValue(R.styleable.UIButton_ui_text_color_start)) {
            setGradientTextColorEnable(true);
            startColor = array.getColor(R.styleable.UIButton_ui_text_color_start, startColor);
        }
        // If only one end is given the other stays TRANSPARENT, so the text fades to or from
        // transparent.
        if (array.hasValue(R.styleable.UIButton_ui_text_color_end)) {
            setGradientTextColorEnable(true);
            endColor = array.getColor(R.styleable.UIButton_ui_text_color_end, endColor);
        }
        array.recycle();
    }

    /**
     * 获取视图扩展类
     */
    public ShapeBackground getViewExtension() {
        return viewExtension;
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //如果需要使用到渐变色
        if (gradientTextColorEnable) {
            // The gradient runs along y=0 from x=0 to x=w; for w=200 the text is startColor at the
            // left edge and endColor at 200, and CLAMP holds those colors past either end.
            getPaint().setShader(new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
    }


    /**
     * 是否允许变色文字(默认不使用)
     */
    public void setGradientTextColorEnable(boolean gradientTextColorEnable) {
        this.gradientTextColorEnable = gradientTextColorEnable;
    }


    /**
     * 点击监听统一用{@link ClickListenerWrapper}包装
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // An existing wrapper is passed through unchanged so it is not wrapped twice; null is also
        // put into a new wrapper rather than clearing the listener.
        if (l instanceof ClickListenerWrapper) {
            super.setOnClickListener(l);
        } else super.setOnClickListener(new ClickListenerWrapper(l));
    }


    public UIButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewExtension = new ShapeBackground(this);
        applyAttributes(context, attrs, 0);
    }

    public UIButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewExtension = new ShapeBackground(this);
        applyAttributes(context, attrs, defStyleAttr);
    }
}
