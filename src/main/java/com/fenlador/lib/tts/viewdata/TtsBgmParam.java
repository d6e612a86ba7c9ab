/*
 * Carries a chosen background track's id, name and path through getters and setters, with a
 * toString for logging.
 */
package com.fenlador.lib.tts.viewdata;

import com.fenlador.lib.common.model.ProguardType;

public class TtsBgmParam implements ProguardType {
    private int bgmId;
    private String bgmName;
    private String bgmPath;

    public int getBgmId() {
        return bgmId;
    }

    public String getBgmName() {
        return bgmName;
    }

    public String getBgmPath() {
        return bgmPath;
    }

    public void setBgmId(int bgmId) {
        this.bgmId = bgmId;
    }

    public void setBgmName(String bgmName) {
        this.bgmName = bgmName;
    }

    public void setBgmPath(String bgmPath) {
        this.bgmPath = bgmPath;
    }

    /**
     * The name and path are wrapped in quotes, so an empty value shows as '' and a null value
     * prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "TtsBgmParam{" +
                "bgmId=" + bgmId +
                ", bgmName='" + bgmName + '\'' +
                ", bgmPath='" + bgmPath + '\'' +
                '}';
    }
}
