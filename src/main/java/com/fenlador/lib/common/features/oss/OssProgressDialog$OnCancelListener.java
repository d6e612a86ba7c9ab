/*
 * Lets a caller react to cancellation through one callback that takes no arguments.
 */
package com.fenlador.lib.common.features.oss;

/**
 * oss进度对话框的取消监听.
 */
public interface OssProgressDialog$OnCancelListener {

    void onCancel();
}
