/*
 * A compound view that shows a number beside a title. It inflates its layout into itself, and each
 * constructor runs initView, which applies the optional XML values for the title and number.
 */
package com.fenlador.qingxiu.business.mine.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.qingxiu.R;

public class MineNumberCell extends FrameLayout {

    public TextView numberView;
    public TextView titleView;

    public MineNumberCell(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the parent attaches the children, so the findViewById calls below
        // can find them.
        inflate(context, R.layout.cl_home_counts, this);

        numberView = findViewById(R.id.view_number);
        titleView = findViewById(R.id.view_title);

        // With null attrs, as in the one-argument constructor, no value is present, so neither
        // setter runs.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MineNumberCell, defStyleAttr, 0);

        // 属性下标：1 为标题，0 为数字
        if (array.hasValue(1)) {
            setTitle(array.getText(1));
        }
        if (array.hasValue(0)) {
            // A value that is present but unset still falls back to 0.
            setNumber(array.getInt(0, 0));
        }

        // Recycled once both values are read; the array must not be used after this.
        array.recycle();
    }

    public void setNumber(int number) {
        // Shown as a plain decimal string, e.g. 12 becomes "12".
        numberView.setText(String.valueOf(number));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public MineNumberCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public MineNumberCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }
}
