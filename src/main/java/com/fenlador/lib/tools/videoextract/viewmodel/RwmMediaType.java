package com.fenlador.lib.tools.videoextract.viewmodel;

/**
 * 媒体类型
 */
public interface RwmMediaType {

}
