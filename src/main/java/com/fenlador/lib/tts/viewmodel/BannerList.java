/*
 * A concrete ArrayList subclass, so the BannerBean element type is fixed in the class itself.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

public class BannerList extends ArrayList<BannerBean> implements ProguardType {
}
