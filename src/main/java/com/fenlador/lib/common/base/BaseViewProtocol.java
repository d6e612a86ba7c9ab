package com.fenlador.lib.common.base;

/**
 * handleRequestError and handleResponseCode each take a status code and return a boolean.
 */
public interface BaseViewProtocol {

    void onRequestFailed();
    boolean handleRequestError(int statusCode);
    boolean handleResponseCode(int statusCode);

}
