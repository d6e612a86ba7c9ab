/*
 * Compound view with a title, a swatch of the current color and a horizontal list of color
 * choices. Construction inflates the layout, connects the list's adapter to a ColorPickerDelegate
 * bound to this view, and reads an optional title from XML attributes. A tap on a list item goes
 * through that delegate. The delegate calls setCurrentColor to repaint the swatch and then
 * notifies the OnColorSelectedListener.
 */
package com.fenlador.lib.tools.zalvalix.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.view.UIView;

import app.viewutil.ShapeBackground;
import editor.EditorMenuAdapter;

public class TPColorPicker extends FrameLayout {

    /**
     * Field initializers run before any constructor body calls init, so the delegate already
     * exists when init hands it to the adapter.
     */
    public final ColorPickerDelegate delegate = new ColorPickerDelegate(this);
    public UIView displayView;
    public EditorMenuAdapter adapter;
    public TextView titleView;
    public OnColorSelectedListener listener;

    public TPColorPicker(Context context) {
        super(context);
        init(context, null);
    }

    public TPColorPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TPColorPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Shared by all three constructors. attrs is null from the one-argument constructor;
     * obtainStyledAttributes then reports no values, so the title keeps its layout text.
     */
    public final void init(Context context, AttributeSet attrs) {

        //inflate
        View.inflate(context, R.layout.zalvalix_setting_color_picker, this);
        titleView = findViewById(R.id.tp_color_title_tv);
        displayView = findViewById(R.id.tp_color_display_view);
        UIRecyclerView recyclerView = findViewById(R.id.tp_color_recycler_view);

        //init collection view
        recyclerView.setHorizonLinear();
        recyclerView.setHorizonSpacingDp(3, false);
        adapter = new EditorMenuAdapter(0);
        adapter.delegate = delegate;
        recyclerView.setAdapter(adapter);

        //other arguments
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TPColorPicker);
        if (typedArray.hasValue(R.styleable.TPColorPicker_tp_color_picker_title)) {
            titleView.setText(typedArray.getText(R.styleable.TPColorPicker_tp_color_picker_title));
        }
        // The TypedArray has to be recycled once the title is read so the framework can reuse it.
        typedArray.recycle();
    }

    /**
     * Repaints the swatch by setting the color on its ShapeBackground and applying it. It does not
     * notify the listener, so calling it from code fires no callback.
     */
    public void setCurrentColor(@ColorInt int color) {
        ShapeBackground background = displayView.getViewExtension();
        background.setBackgroundColor(color);
        background.applyBackground();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    //listener
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
