/*
 * Single-value response holder; isSuccess is true only for code 200, the HTTP_OK constant.
 */
package com.fenlador.lib.common.model;

import java.net.HttpURLConnection;

public class YYResult<T> implements ProguardType {
    public T data;

    public int code;

    public String message;

    public boolean isSuccess() {
        return HttpURLConnection.HTTP_OK == code;
    }
}
