package com.fenlador.lib.tts.ui.home;

import com.fenlador.lib.common.model.ProguardType;

/**
 * One cell of the home menu grid: 1 single voice, 2 multi voice, 3 vip, 4 works.
 */
public class HomeMenuBean implements ProguardType {
    public int id;
    public String name;
    public int drawableRes;

    public static HomeMenuBean create(int id, String name, int drawableRes) {
        HomeMenuBean bean = new HomeMenuBean();
        bean.id = id;
        bean.name = name;
        bean.drawableRes = drawableRes;
        return bean;
    }
}
