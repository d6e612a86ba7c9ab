/*
 * An AppCompatTextView that can draw outlined text and switch between horizontal and vertical
 * layout. The constructor reads the orientation, the stroke width and the two colors. When the
 * stroke width is positive, onDraw paints the text twice, outline first and fill on top.
 * setVertical either narrows the view to one em per line for vertical text or returns it to a
 * single line.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenlador.uikit.R;


public class UIStrokeTextView extends AppCompatTextView {

    public int strokeWidth = 0;
    public int strokeColor = Color.BLACK;

    public int fillColor = Color.WHITE;

    public boolean vertical = false;


    public UIStrokeTextView(Context context) {
        this(context, null);
    }

    public UIStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIStrokeTextView, defStyleAttr, 0);
        // -1 marks a missing attribute and leaves the orientation untouched; 1 means vertical and
        // 0 horizontal. Since vertical starts as false, a value of 0 changes nothing.
        int orientation = -1;
        if (ta.hasValue(R.styleable.UIStrokeTextView_ui_text_orientation)) {
            orientation = ta.getInt(R.styleable.UIStrokeTextView_ui_text_orientation, 0);
        }

        if (orientation == 1) {
            setVertical(true);
        } else if (orientation == 0) {
            setVertical(false);
        }

        if (ta.hasValue(R.styleable.UIStrokeTextView_ui_stroke_width)) {
            this.strokeWidth = ta.getDimensionPixelSize(R.styleable.UIStrokeTextView_ui_stroke_width, 0);
        }
        if (ta.hasValue(R.styleable.UIStrokeTextView_ui_stroke_text_color)) {
            this.strokeColor = ta.getColor(R.styleable.UIStrokeTextView_ui_stroke_text_color, strokeColor);
        }
        if (ta.hasValue(R.styleable.UIStrokeTextView_ui_fill_text_color)) {
            this.fillColor = ta.getColor(R.styleable.UIStrokeTextView_ui_fill_text_color, fillColor);
        }

        ta.recycle();

    }


    @Override
    public final void onDraw(Canvas canvas) {
        // For example, strokeWidth 4 first draws a 4 px outline in strokeColor, then draws the
        // filled glyphs in fillColor on top of it, covering the inner half of the outline.
        if (this.strokeWidth > 0) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);    // TextView原有字体颜色为描边颜色
            super.onDraw(canvas);

            setTextColor(fillColor);    // 再次调用绘制字体
            // The paint style is set back to FILL before the second pass, and the shared paint
            // stays in FILL after drawing.
            paint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * 设置字体颜色
     *
     * @param value 颜色值
     */
    public void setFillColor(int value) {
        // Also sets the text color right away, so the fill shows even when strokeWidth is 0 and
        // onDraw does not recolor the text.
        fillColor = value;
        setTextColor(value);
    }

    /**
     * 设置划线颜色
     *
     * @param value 颜色值
     */
    public void setStrokeColor(int value) {
        // The stroke color is used only while strokeWidth is positive. invalidate schedules a
        // redraw with the new color.
        this.strokeColor = value;
        invalidate();
    }

    /**
     * 描边宽度
     *
     * @param width 宽度
     */
    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        invalidate();
    }

    /**
     * 横向显示或竖向显示
     *
     * @param value 是否竖向
     */
    public void setVertical(boolean value) {
        // Does nothing when the value is unchanged. Vertical mode removes the line limits and sets
        // the width to one em, so characters tend to wrap one per line. Horizontal mode caps the
        // width at the screen width and forces a single line.
        if (vertical != value) {
            vertical = value;
            if (value) {
                setMinLines(0);
                setMaxLines(Integer.MAX_VALUE);
                setEms(1);
            } else {
                setMinWidth(0);
                setMaxWidth(getResources().getDisplayMetrics().widthPixels);
                setLines(1);
            }
        }
    }


}
