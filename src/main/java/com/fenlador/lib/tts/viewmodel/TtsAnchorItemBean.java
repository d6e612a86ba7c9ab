package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

/**
 * One anchor row of a search page. The counts and recommend default to 0, and favorite to false.
 */
public class TtsAnchorItemBean implements ProguardType {
    // 主播id
    public int id;
    // 级别
    public int level;
    // 主播类型
    public int anchorType = 0;
    // 风格数量
    public int styleCount = 0;
    // 配音角色数量
    public int roleCount = 0;
    // 主播名称
    public String name;
    // 主播描述
    public String description;
    // 主播头像
    public String avatar;

    // 来源
    public int source;
    // 收藏
    public boolean favorite;
    // 推荐
    public int recommend = 0;
}
