/*
 * Declares the Retrofit endpoints for the "mine" section: task counts, account info,
 * customer-service info and feedback submission. Every response is wrapped in YYResult, and
 * callers use the shared instance held in api.
 */
package com.fenlador.qingxiu.business.mine.api;

import com.fenlador.lib.common.model.YYResult;
import com.fenlador.qingxiu.business.mine.viewmodel.CustomerServiceCodeData;
import com.fenlador.qingxiu.business.mine.viewmodel.FeedbackReq;
import com.fenlador.qingxiu.business.mine.viewmodel.MineInfoData;
import com.fenlador.qingxiu.business.mine.viewmodel.TtsCountsDto;

import app.callback.ApiClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MineApis {

    /**
     * Built once through ApiClient when the interface is first initialized, then shared by all
     * callers.
     */
    MineApis api = (MineApis) ApiClient.createService(MineApis.class);

    @GET("/mapi/tts/task/counts")
    Call<YYResult<TtsCountsDto>> getTtsCounts();

    @GET("/mapi/account/v2/mineInfo")
    Call<YYResult<MineInfoData>> getMineInfo();

    @GET("/mapi/settings/customerServiceInfo")
    Call<YYResult<CustomerServiceCodeData>> getCustomerServiceInfo();

    /**
     * The request is sent as the body; the YYResult carries no data payload.
     */
    @POST("/mapi/feedback/add")
    Call<YYResult<Void>> submitFeedback(@Body FeedbackReq req);
}
