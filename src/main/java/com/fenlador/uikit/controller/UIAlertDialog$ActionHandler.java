package com.fenlador.uikit.controller;

/**
 * 动作处理器
 */
public interface UIAlertDialog$ActionHandler {
    /**
     * 点击按钮事件回调
     */
    void onAction();
}
