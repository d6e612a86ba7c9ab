package com.fenlador.uikit.view;

/**
 * 键盘状态监听接口
 */
public interface UIKeyboardWatcher$OnKeyboardVisibleListener {

    /**
     * 键盘显示时调用
     *
     * @param keyboardHeight 键盘高度
     */
    void onKeyboardShow(int keyboardHeight);

    /**
     * 键盘收起时调用
     */
    void onKeyboardHide();
}
