/*
 * Base table cell built on UIFrameLayout that passes any click listener through
 * ClickListenerWrapper before registering it. SeparatorStyle and AccessoryStyle are empty nested
 * interfaces.
 */
package com.fenlador.uikit.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlador.uikit.widget.UIFrameLayout;

import click.ClickListenerWrapper;

public class UITableViewCell extends UIFrameLayout {

    public interface SeparatorStyle {

    }

    public interface AccessoryStyle {

    }

    public UITableViewCell(Context context) {
        super(context);
    }

    public UITableViewCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UITableViewCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 点击事件经包装后再设置
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The wrapper object is never null, so the base View marks the cell clickable even when l
        // is null.
        super.setOnClickListener(new ClickListenerWrapper(l));
    }
}
