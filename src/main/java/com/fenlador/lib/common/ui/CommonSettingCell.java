/*
 * Builds a settings row from a layout holding a title, an optional value, a disclosure icon and a
 * separator, and exposes setters that change each part. init inflates the layout, caches the four
 * child views and then applies XML attributes, so every setter depends on init having run first.
 * Missing attributes fall back to a hidden value and a visible separator and disclosure. Click
 * listeners are always wrapped before they reach the base class.
 */
package com.fenlador.lib.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import click.ClickListenerWrapper;

import com.fenlador.lib.common.R;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.fenlador.uikit.widget.UIImageView;
import com.fenlador.uikit.widget.UITextView;

/**
 * 设置栏
 */
public class CommonSettingCell extends UIFrameLayout {
    public UITextView titleView;
    public UITextView valueView;
    public UIImageView disclosureView;
    public View separatorView;

    public CommonSettingCell(@NonNull Context context) {
        super(context);
    }

    public CommonSettingCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSettingCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout's children directly to the cell, which
        // the findViewById calls below rely on.
        inflate(context, R.layout.common_setting_table_cell, this);

        separatorView = findViewById(R.id.cell_separator_view);
        titleView = findViewById(R.id.cell_title_tv);
        valueView = findViewById(R.id.cell_value_tv);
        disclosureView = findViewById(R.id.cell_disclosure_iv);

        {
            // Attributes come from the XML tag or from defStyleAttr; the array is recycled at the
            // end, as TypedArray requires after use.
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonSettingCell, defStyleAttr, 0);
            // Without a title attribute the title view keeps whatever text the layout gives it.
            if (a.hasValue(R.styleable.CommonSettingCell_qx_cell_title)) {
                CharSequence title = a.getText(R.styleable.CommonSettingCell_qx_cell_title);
                setTitle(title);
            }
            // The else branch calls setValue(null), which hides the value view when no value is
            // declared.
            if (a.hasValue(R.styleable.CommonSettingCell_qx_cell_value)) {
                CharSequence value = a.getText(R.styleable.CommonSettingCell_qx_cell_value);
                setValue(value);
            } else {
                setValue(null);
            }
            // Separator and disclosure both default to visible when their attribute is absent.
            if (a.hasValue(R.styleable.CommonSettingCell_qx_separator_visible)) {
                boolean separatorVisible = a.getBoolean(R.styleable.CommonSettingCell_qx_separator_visible, true);
                setSeparatorVisible(separatorVisible);
            } else {
                setSeparatorVisible(true);
            }
            if (a.hasValue(R.styleable.CommonSettingCell_qx_disclosure_visible)) {
                boolean disclosureVisible = a.getBoolean(R.styleable.CommonSettingCell_qx_disclosure_visible, true);
                setDisclosureVisible(disclosureVisible);
            } else {
                setDisclosureVisible(true);
            }
            a.recycle();
        }

        // Makes the whole row respond to touch and focus even before any listener is attached.
        setClickable(true);
        setFocusable(true);
    }

    public CharSequence getValue() {
        return this.valueView.getText();
    }

    public void setCornerMask(int cornerMask) {
        this.getViewExtension().setCornerMask(cornerMask);
    }

    public void setDisclosureVisible(boolean visible) {
        this.disclosureView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Even a null listener is wrapped, so the base view always receives a non-null
        // ClickListenerWrapper.
        OnClickListener wrapper = new ClickListenerWrapper(l);
        super.setOnClickListener(wrapper);
    }

    public void setSeparatorVisible(boolean visible) {
        this.separatorView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    /**
     * Null or empty text hides the value view: setValue("") gives GONE, while setValue("On") gives
     * VISIBLE.
     */
    public void setValue(CharSequence value) {
        this.valueView.setText(value);
        this.valueView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    /**
     * The hint is only seen while the value view is visible, and setValue sets that view to GONE
     * for empty text.
     */
    public void setValueHint(CharSequence valueHint) {
        this.valueView.setHint(valueHint);
    }

    @SuppressWarnings(value = {"unused"})
    public void setValueRedPoint(boolean redPoint) {
        this.valueView.setRedPointEnable(redPoint);
    }

    @SuppressWarnings(value = {"unused"})
    public void setValueTextColor(int color) {
        this.valueView.setTextColor(color);
    }
}
