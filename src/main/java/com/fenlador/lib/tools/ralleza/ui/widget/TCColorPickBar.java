/*
 * Horizontal color picker row with a title, a swatch showing the current color and a scrolling
 * list of choices. init inflates the layout, gives the list an adapter whose clicks go through the
 * shared ColorPickDelegate, and applies the optional title attribute. A click updates the swatch
 * through setCurrentColor and then calls the registered OnColorSelectedListener.
 */
package com.fenlador.lib.tools.ralleza.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.viewutil.ShapeBackground;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.view.UIView;

import editor.EditorMenuAdapter;

public class TCColorPickBar extends FrameLayout {
    /**
     * Field initializers run before any constructor body calls init, so this is non-null when it
     * is assigned to the adapter.
     */
    public final ColorPickDelegate delegate = new ColorPickDelegate(this);
    public EditorMenuAdapter adapter;
    public UIView displayView;
    public OnColorSelectedListener colorSelectedListener;

    public TCColorPickBar(Context context) {
        super(context);
        init(context, null);
    }

    public TCColorPickBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TCColorPickBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.tc_color_pick_bar, this);

        TextView titleTv = findViewById(R.id.tc_color_title_tv);
        displayView = findViewById(R.id.tc_color_display_view);
        UIRecyclerView recyclerView = findViewById(R.id.tc_color_recycler_view);

        recyclerView.setHorizonLinear();
        adapter = new EditorMenuAdapter(2);
        adapter.delegate = delegate;
        recyclerView.setAdapter(adapter);

        // The title is set only when the attribute is present; otherwise the layout's own text
        // stays. The TypedArray is recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TCColorPickBar);
        if (a.hasValue(R.styleable.TCColorPickBar_tc_color_picker_title)) {
            CharSequence title = a.getText(R.styleable.TCColorPickBar_tc_color_picker_title);
            titleTv.setText(title);
        }
        a.recycle();
    }

    /**
     * Changes only the swatch and does not notify the listener, so calling it from code does not
     * come back as a selection.
     */
    public void setCurrentColor(@ColorInt int color) {
        ShapeBackground shape = displayView.getViewExtension();
        shape.setBackgroundColor(color);
        shape.applyBackground();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListener = listener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
