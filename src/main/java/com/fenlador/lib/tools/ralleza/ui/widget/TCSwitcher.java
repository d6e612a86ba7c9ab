/*
 * Row pairing a title label with a Switch, configured from XML attributes for title text, title
 * color and initial checked state. init inflates the layout, finds both children and applies only
 * the attributes that are present. The public setters then forward straight to those children.
 */
package com.fenlador.lib.tools.ralleza.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.fenlador.lib.tools.R;

public class TCSwitcher extends LinearLayout {
    public TextView titleView;
    public Switch switchView;

    public TCSwitcher(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TCSwitcher(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TCSwitcher(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor passes its defStyleAttr on. The others pass 0, so no theme default
        // style is consulted.
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);

        inflate(context, R.layout.tc_switcher_view, this);
        titleView = findViewById(R.id.tc_switcher_title_tv);
        switchView = findViewById(R.id.tc_switcher_switch);

        //获取自定义属性集
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TCSwitcher, defStyleAttr, 0);
        //获取标题文字
        if (a.hasValue(R.styleable.TCSwitcher_tc_switcher_title)) {
            CharSequence title = a.getText(R.styleable.TCSwitcher_tc_switcher_title);
            titleView.setText(title);
        }
        //获取标题文字的颜色
        if (a.hasValue(R.styleable.TCSwitcher_tc_switcher_title_color)) {
            // The white fallback is never used, because hasValue was checked first.
            @ColorInt int titleColor = a.getColor(R.styleable.TCSwitcher_tc_switcher_title_color, 0xffffffff);
            titleView.setTextColor(titleColor);
        }
        //获取开关的默认值
        if (a.hasValue(R.styleable.TCSwitcher_tc_switch_checked)) {
            boolean checked = a.getBoolean(R.styleable.TCSwitcher_tc_switch_checked, false);
            // This runs before a listener can be attached through setOnCheckedListener, so the
            // initial state fires no callback.
            switchView.setChecked(checked);
        }
        a.recycle();
    }

    /**
     * Exposes the inner Switch so callers can reach members this wrapper does not forward.
     */
    public Switch getSwitch() {
        return switchView;
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    /**
     * Replaces any listener set earlier, because a CompoundButton holds a single checked-change
     * listener.
     */
    public void setOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
