/*
 * Holds anchor-list filter choices as plain ints. The sort field also acts as the mode, so the hot
 * and favorite checks and setters, and setCustom, all read or write that same field. Only one of
 * hot (1), favorite (9) or custom (11) can hold at a time.
 */
package com.fenlador.lib.tts.viewdata;

import com.fenlador.lib.common.model.ProguardType;

public class TtsAnchorFilterModel implements ProguardType {
    //1最热   9收藏   11复刻
    private int sort = 1;
    //场景
    private int scene = 0;
    //级别
    private int level =  0;
    //语言
    private int language = 0;
    //性别
    private int sex = 0;

    public int getLanguage() {
        return language;
    }

    public int getLevel() {
        return level;
    }

    public int getScene() {
        return scene;
    }

    public int getSex() {
        return sex;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Passing false to either setter below stores 0, not the default 1. So setFavorite(false) on a
     * fresh model also makes isHot() return false.
     */
    public boolean isFavorite() {
        return sort == 9;
    }

    public boolean isHot() {
        return sort == 1;
    }

    /**
     * Stores 11, which neither isHot nor isFavorite matches.
     */
    public void setCustom() {
        this.sort = 11;
    }

    public void setFavorite(boolean favorite) {
        this.sort = favorite ? 9 : 0;
    }

    public void setHot(boolean hot) {
        this.sort = hot ? 1 : 0;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
}
