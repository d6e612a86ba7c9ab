/*
 * Callback that receives the raw, untyped YYResult of a successful request.
 */
package com.fenlador.lib.common.api;

import com.fenlador.lib.common.model.YYResult;

public interface ApiSuccessHandler {

    void onSuccess2(YYResult result);

}
