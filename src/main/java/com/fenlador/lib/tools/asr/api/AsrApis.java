/*
 * Retrofit declarations for the speech transcription endpoints: membership info, task list and
 * detail, products, task deletion, file precheck and share-link parsing. Each method returns an
 * unexecuted Call whose body is wrapped in YYResult. Task codes travel as query parameters and
 * request objects travel as JSON-style bodies.
 */
package com.fenlador.lib.tools.asr.api;

import com.fenlador.lib.common.model.YYPageReq;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.asr.viewmodel.AsrFilePrecheckBean;
import com.fenlador.lib.tools.asr.viewmodel.AsrFilePrecheckReq;
import com.fenlador.lib.tools.asr.viewmodel.AsrTaskDetailData;
import com.fenlador.lib.tools.asr.viewmodel.AsrTaskPageData;
import com.fenlador.lib.tools.asr.viewmodel.AsrVideoUrlReq;
import com.fenlador.lib.tools.common.ToolsVipInfoBean;

import products.ToolsProductList;

import app.callback.ApiClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 语音转写接口
 */
public interface AsrApis
{
    /**
     * Interface fields are implicitly static and final, so createService runs once when AsrApis is
     * first initialised and every caller shares that one proxy.
     */
    AsrApis API = (AsrApis) ApiClient.createService(AsrApis.class);

    /**
     * 获取会员信息
     */
    @GET("/mapi/tools/asr/vip/info")
    Call<YYResult<ToolsVipInfoBean>> getVipInfo();

    /**
     * 获取转录任务列表
     */
    @POST("/mapi/tools/asr/taskList")
    Call<YYResult<AsrTaskPageData>> getTaskList(@Body YYPageReq req);

    /**
     * 获取任务信息
     */
    @GET("/mapi/tools/asr/taskDetails")
    Call<YYResult<AsrTaskDetailData>> getTaskDetail(@Query("taskCode") String taskCode);

    /**
     * 转录商品列表
     */
    @GET("/mapi/tools/asr/vip/productList")
    Call<YYResult<ToolsProductList>> getProductList();

    /**
     * 删除转录任务
     */
    @GET("/mapi/tools/asr/deleteTask")
    Call<YYResult<Void>> deleteTask(@Query("taskCode") String taskCode);

    /**
     * 文件预检
     */
    @POST("/mapi/tools/asr/precheckFile")
    Call<YYResult<AsrFilePrecheckBean>> precheckFile(@Body AsrFilePrecheckReq req);

    /**
     * 解析分享链接
     */
    @POST("/mapi/tools/asr/parseShareUrl")
    Call<YYResult<Void>> parseShareUrl(@Body AsrVideoUrlReq req);
}
