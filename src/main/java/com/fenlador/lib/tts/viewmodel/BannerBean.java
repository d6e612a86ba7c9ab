/*
 * Describes one banner entry. Its linkType chooses between a web link (1) and an in-app page (2)
 * through the two check methods.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class BannerBean implements ProguardType {
    public Long id;
    public String imagePath;
    // 链接类型：1 WEB 2 APP（跳转到app指定页面）
    public long linkType = 0;
    // 链接地址
    public String link;
    // 需要登录
    public boolean requireLogin = false;
    // 备注
    public String comment;

    /**
     * Gives callers a non-null id of 0. linkType stays 0, so both link checks return false.
     */
    public static BannerBean empty() {
        BannerBean result = new BannerBean();
        result.id = 0l;
        return result;
    }

    public boolean checkLocalLink() {
        return linkType == 2;
    }

    public boolean checkWebLink() {
        return linkType == 1;
    }

}
