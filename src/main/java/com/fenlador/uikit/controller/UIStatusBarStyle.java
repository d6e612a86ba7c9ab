package com.fenlador.uikit.controller;

/**
 * 状态栏样式
 */
public interface UIStatusBarStyle {}
