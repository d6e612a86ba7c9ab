/*
 * A BottomNavigationView that adds selecting a tab by its menu position.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenlador.uikit.R;

public class UITabBar extends BottomNavigationView {

    public UITabBar(@NonNull Context context) {
        super(context);
        int primary = context.getResources().getColor(R.color.ui_system_red);
    }

    public void setSelectedTab(int index) {

        // The position counts from 0 in menu order and is mapped to the item's id, which
        // setSelectedItemId needs. An index outside the menu's item count makes getItem fail.
        MenuItem curItem = getMenu().getItem(index);

        setSelectedItemId(curItem.getItemId());
    }

    public UITabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        int primary = context.getResources().getColor(R.color.ui_system_red);
    }

    public UITabBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int primary = context.getResources().getColor(R.color.ui_system_red);
    }
}
