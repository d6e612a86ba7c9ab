/*
 * Holds one anchor's full details, including lists of templates, dubbing roles and scenes. The
 * lists start null, not empty, so check them before iterating; favorite defaults to false.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

public class TtsAnchorDetailsData implements ProguardType {
    // 主播id
    public int id;
    // AI级别
    public int aiLevel;
    // 风格数量
    public int styleCount;
    // 主播名称
    public String name;
    // 主播描述
    public String desc;
    // 主播类型
    public int anchorType = 0;
    // 封面
    public String avatar;
    // 模板列表
    public ArrayList<TtsAnchorTemplateDTO> templateList;
    // 是否收藏
    public boolean favorite = false;

    // 来源
    public int source;
    // 配音角色
    public ArrayList<TtsAnchorRoleItemDTO> roleList;
    // 场景列表
    public ArrayList<TtsAnchorSceneItemDTO> sceneList;

}
