/*
 * The success test here reads status rather than code, and only 200 counts as success.
 */
package com.fenlador.lib.common.model;

import java.net.HttpURLConnection;

/**
 * 【状态】
 */
public class YYStatusData implements ProguardType {
    public int status;

    public String statusText;

    public boolean isSuccess() {
        return HttpURLConnection.HTTP_OK == status;
    }
}
