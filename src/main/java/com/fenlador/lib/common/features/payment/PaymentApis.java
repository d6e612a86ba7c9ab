/*
 * Retrofit endpoint for creating a preset payment order. The shared api field builds the
 * implementation once through ApiClient when the interface is initialised.
 */
package com.fenlador.lib.common.features.payment;

import com.fenlador.lib.common.model.YYResult;

import app.callback.ApiClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentApis {
    PaymentApis api = ApiClient.createService(PaymentApis.class);

    @POST("/mapi/trade/newPresetOrder")
    Call<YYResult<PresetOrderData>> createPresetOrder(@Body PresetOrderReq req);
}
