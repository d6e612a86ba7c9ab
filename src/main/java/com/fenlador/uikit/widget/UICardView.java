/*
 * A CardView that carries a ShapeBackground and can fix its height from its width. Each
 * constructor creates the extension, then applyAttributes reads the optional width-to-height ratio
 * and has the extension load attributes. onMeasure turns a positive ratio into exact width and
 * height specs. Click listeners are always wrapped in ClickListenerWrapper.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.fenlador.uikit.R;

import app.viewutil.ShapeBackground;

import click.ClickListenerWrapper;

/**
 * 卡片圆角，有阴影
 */
@SuppressWarnings("unused")
public class UICardView extends CardView {

    public final ShapeBackground viewExtension;//UI视图相关的背景扩展类
    /**
     * Width divided by height; zero or less leaves measuring to CardView.
     */
    public float aspectRatio = 0;//自定宽高比


    public UICardView(Context context) {
        super(context);
        viewExtension = new ShapeBackground(this);
        applyAttributes(context, null, 0);
    }

    public final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UICardView, defStyleAttr, 0);
        if (array.hasValue(R.styleable.UICardView_ui_wh_aspect_ratio)) {
            aspectRatio = array.getFloat(R.styleable.UICardView_ui_wh_aspect_ratio, aspectRatio);
        }
        array.recycle();
        //通过视图扩展类开始加载属性
        viewExtension.loadAttributes(context, attrs, defStyleAttr);
    }

    public ShapeBackground getViewExtension() {
        return viewExtension;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The negated test also sends NaN to the default measurement, since NaN > 0 is false.
        if (!(aspectRatio > 0)) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else {
            // Width is taken from the spec size whatever its mode; for example, width 300 and
            // ratio 1.5 give height (int)(300 / 1.5) = 200, and both are forced EXACTLY.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) ((float) width / aspectRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }


    /**
     * 点击监听统一用{@link ClickListenerWrapper}包装
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // An existing wrapper passes through unchanged, so a listener is never wrapped twice.
        if (l instanceof ClickListenerWrapper) {
            super.setOnClickListener(l);
        } else super.setOnClickListener(new ClickListenerWrapper(l));
    }


    public UICardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewExtension = new ShapeBackground(this);
        applyAttributes(context, attrs, 0);
    }

    public UICardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewExtension = new ShapeBackground(this);
        applyAttributes(context, attrs, defStyleAttr);
    }
}
