/*
 * Retrofit endpoints for managing zalvalix scripts. add and update post a request body, delete
 * sends the script id as a query parameter on a GET, and list fetches one page by page number and
 * page size. The shared api instance is a static interface field built once by ApiClient. The
 * write calls return an envelope with a Void payload.
 */
package com.fenlador.lib.tools.zalvalix.api;

import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptAddReq;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptPageData;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptUpdateReq;

import app.callback.ApiClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 提词器
 */
public interface ZalvalixApis {

    ZalvalixApis api = ApiClient.createService(ZalvalixApis.class);

    /**
     * 添加文案
     */
    @POST("/mapi/tools/zalvalix/script/add")
    Call<YYResult<Void>> addScript(@Body ScriptAddReq param);

    /**
     * 删除提词稿
     */
    @GET("/mapi/tools/zalvalix/script/delete")
    Call<YYResult<Void>> deleteScript(@Query("scriptId") long id);

    /**
     * 更新文案
     */
    @POST("/mapi/tools/zalvalix/script/update")
    Call<YYResult<Void>> updateScript(@Body ScriptUpdateReq param);

    /**
     * 文案列表
     */
    @GET("/mapi/tools/zalvalix/script/list")
    Call<YYResult<ScriptPageData>> listScripts(@Query("page") int page, @Query("pageSize") int pageSize);
}
