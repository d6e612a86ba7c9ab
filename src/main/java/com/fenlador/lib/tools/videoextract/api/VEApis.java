/*
 * Declares one Retrofit GET that sends a share link as the shareUrl query and returns a
 * VideoExtractResult wrapped in YYResult; instance is built once through ApiClient.
 */
package com.fenlador.lib.tools.videoextract.api;

import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.videoextract.viewmodel.VideoExtractResult;

import app.callback.ApiClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VEApis {

    VEApis instance = ApiClient.createService(VEApis.class);

    @GET("/mapi/tools/rwm/parse")
    Call<YYResult<VideoExtractResult>> parseShareUrl(@Query("shareUrl") String shareUrl);
}
