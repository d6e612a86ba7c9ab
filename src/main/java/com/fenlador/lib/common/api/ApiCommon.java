/*
 * Retrofit service for shared endpoints: feedback submission and version-upgrade lookup, each
 * returning a Call whose body is wrapped in YYResult.
 */
package com.fenlador.lib.common.api;

import com.fenlador.lib.common.features.report.ReportReq;
import com.fenlador.lib.common.features.upgrade.UpgradeData;
import com.fenlador.lib.common.model.YYResult;

import app.callback.ApiClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiCommon {

    /**
     * Built once, when the interface is initialized, through ApiClient.createService; callers
     * reuse ApiCommon.api.
     */
    ApiCommon api = ApiClient.createService(ApiCommon.class);

    @POST("/mapi/feedback/add")
    Call<YYResult<Void>> submitFeedback(@Body ReportReq body);

    @GET("/mapi/version/upgrade")
    Call<YYResult<UpgradeData>> getVersionUpgrade();

}
