package com.fenlador.uikit.res;

/**
 * 标记接口
 */
public interface UIState {

}
