/*
 * Callback that receives a boolean network-request progress flag and returns a boolean.
 */
package com.fenlador.lib.common.api;

public interface ApiProgressHandler {

    /**
     * 通知网络请求进度
     */
    boolean onProgress(boolean flag);
}
