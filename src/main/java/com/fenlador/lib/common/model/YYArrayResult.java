/*
 * List-valued response holder; isSuccess treats only code 200 (HTTP_OK) as success, whatever data
 * holds.
 */
package com.fenlador.lib.common.model;

import java.net.HttpURLConnection;
import java.util.List;

public class YYArrayResult<T> implements ProguardType {
    public int code;
    public String message;
    public List<T> data;

    public boolean isSuccess() {
        return HttpURLConnection.HTTP_OK == code;
    }
}
