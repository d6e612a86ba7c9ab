/*
 * A ViewFlipper that shows strings one at a time as single-line TextViews. The constructor reads
 * text size and color from XML. setTexts rebuilds the children using those values, so changes to
 * textSize or textColor apply only to texts set afterwards. The flip timing uses interval, which
 * setAnimInterval keeps in sync with the flipper.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenlador.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class UIMarqueeView extends ViewFlipper {

    /**
     * Holds the same list instance last passed to setTexts, not a copy.
     */
    public List items = new ArrayList();

    public void setAnimInterval(int value) {
        this.interval = value;
        setFlipInterval(value);
    }

    /**
     * Milliseconds between flips. Assigning this field directly does not reach the flipper;
     * setAnimInterval does.
     */
    public int interval = 2000;

    /**
     * Applied with COMPLEX_UNIT_PX, so the default 15 means 15 pixels. A size read from XML is
     * converted to pixels first.
     */
    public int textSize = 15;

    public int textColor = Color.WHITE;


    public UIMarqueeView(Context context) {
        this(context, null);
    }

    public UIMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIMarqueeView, 0, 0);
        if (ta.hasValue(R.styleable.UIMarqueeView_android_textSize)) {
            this.textSize = ta.getDimensionPixelSize(R.styleable.UIMarqueeView_android_textSize, 0);
        }
        if (ta.hasValue(R.styleable.UIMarqueeView_android_textColor)) {
            this.textColor = ta.getColor(R.styleable.UIMarqueeView_android_textColor, this.textColor);
        }
        ta.recycle();
        setFlipInterval(interval);
    }

    /**
     * Replaces the flipped texts, one single-line TextView per text, and starts flipping when
     * there is more than one.
     */
    public void setTexts(ArrayList<String> texts) {
        // Flipping is stopped before the children are replaced. It restarts only for two or more
        // texts, so a list of one or zero texts leaves a static view.
        stopFlipping();
        removeAllViews();
        items = texts;
        for (String text : texts) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColor);
            textView.setSingleLine();
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }
}
