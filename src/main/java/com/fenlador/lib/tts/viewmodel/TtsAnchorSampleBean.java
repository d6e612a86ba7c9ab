/*
 * Describes one anchor sample. Its anchor, template and scene ids are boxed Longs that may be
 * null.
 */
package com.fenlador.lib.tts.viewmodel;

import app.logging.StringUtils;

import com.fenlador.lib.common.model.ProguardType;

public class TtsAnchorSampleBean implements ProguardType {
    public Long id;
    public String hotText;
    public int hot;

    public Long anchorId;
    public String anchorAvatar;
    // 主播名字
    public String anchorName;
    public String name;
    public String comment;
    // 模板id
    public Long templateId;
    // 模板声音地址
    public String templateAudio;
    // 模板文案
    public String templateText;
    // 模板名字
    public String templateName;
    public Long sceneId;
    public String sceneName;
    // 主播类型
    public int anchorType = 0;

    /**
     * Prefers a non-empty hotText. Otherwise it maps hot 1, 2 and 3 to the hot, recommended and
     * newest labels, and returns null for any other value, so empty hotText with hot 0 gives null.
     */
    public String requireHotText() {
        if (StringUtils.isNotEmpty(hotText)) {
            return hotText;
        }
        if (hot == 1) {
            return "热门";
        }
        if (hot == 2) {
            return "推荐";
        }
        if (hot == 3) {
            return "最新";
        }
        return null;
    }

}
