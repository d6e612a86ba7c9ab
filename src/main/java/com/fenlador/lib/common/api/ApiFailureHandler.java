package com.fenlador.lib.common.api;

/**
 * Returns a boolean whose meaning is decided by implementers.
 */
public interface ApiFailureHandler {

    /**
     * @param statusCode 通用处理代码
     * @param message    提示语
     */
    boolean onFailure2(int statusCode, String message);
}
