/*
 * Builds display-ready tools menu entries either from server menu beans or from a local menu type.
 * fromArray maps each bean through from(ToolsMenuBean) and keeps only non-null results. A bean
 * whose value matches no ToolsMenuType is therefore skipped rather than failing the whole list.
 * from(ToolsMenuType) instead takes the title, subtitle and badge from the type itself.
 */
package com.fenlador.lib.tools.home.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.lib.tools.home.model.ToolsMenuBean;

import java.util.ArrayList;
import java.util.List;

import app.tools.menu.ToolsMenuType;

/**
 * 工具箱菜单数据
 */
public class ToolsMenuData implements ProguardType {

    public String title, subtitle, badge;
    public ToolsMenuType menu;

    /**
     * 解析数组数据，构造源数据列表
     */
    @NonNull
    public static ArrayList<ToolsMenuData> fromArray(List<ToolsMenuBean> menus) {
        // Null or empty input yields a new empty list, never null, which matches the @NonNull
        // contract.
        if (menus == null || menus.isEmpty()) return new ArrayList<>();

        ArrayList<ToolsMenuData> results = new ArrayList<>();
        for (ToolsMenuBean item : menus) {
            ToolsMenuData data = ToolsMenuData.from(item);
            if (data != null) results.add(data);
        }
        return results;
    }

    @Nullable
    public static ToolsMenuData from(ToolsMenuBean data) {
        if (data == null) return null;

        ToolsMenuType menu = ToolsMenuType.from(data.value);
        // Unrecognised menu values produce null here, and fromArray drops them.
        if (menu == null) return null;

        ToolsMenuData menuData = new ToolsMenuData();
        menuData.menu = menu;
        menuData.title = data.title;
        menuData.subtitle = data.subtitle;
        menuData.badge = data.badge;
        return menuData;
    }

    /**
     * 由菜单类型构造菜单数据
     */
    public static ToolsMenuData from(ToolsMenuType menu) {
        // menu must be non-null, since its getters are called directly with no check.
        ToolsMenuData data = new ToolsMenuData();
        data.menu = menu;
        data.title = menu.getTitle();
        data.subtitle = menu.getSubtitle();
        data.badge = menu.badge();
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBadge() {
        return badge;
    }

    public ToolsMenuType getMenu() {
        return menu;
    }
}
