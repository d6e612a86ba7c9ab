/*
 * Declares the Retrofit endpoints of the text-to-speech feature: anchor search, details and
 * favorites, voice samples, VIP info and products, auditions, synthesis tasks, drafts and works,
 * background music, banners and recent payments. Every method returns Call<YYResult<T>>, so
 * nothing is sent until a caller executes or enqueues the call, and each Call object runs only
 * once. Paged lists take page and pageSize as query parameters, and request objects are serialized
 * into the body through @Body. favoriteAnchor and unfavoriteAnchor send anchorId as a form field
 * instead.
 */
package com.fenlador.lib.tts.api;

import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.common.model.YYStatusData;
import com.fenlador.lib.tts.viewmodel.BannerList;
import com.fenlador.lib.tts.viewmodel.TtsAnchorDetailsData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorPageData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSamplePageData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSceneList;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSearchOptionsData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSearchReq;
import com.fenlador.lib.tts.viewmodel.TtsAuditionDTO;
import com.fenlador.lib.tts.viewmodel.TtsAuditionReq;
import com.fenlador.lib.tts.viewmodel.TtsBgmPageData;
import com.fenlador.lib.tts.viewmodel.TtsDraftDetailData;
import com.fenlador.lib.tts.viewmodel.TtsDraftPageData;
import com.fenlador.lib.tts.viewmodel.TtsDraftSaveData;
import com.fenlador.lib.tts.viewmodel.TtsDraftSaveReq;
import com.fenlador.lib.tts.viewmodel.TtsTaskAddReq;
import com.fenlador.lib.tts.viewmodel.TtsTaskDeleteReq;
import com.fenlador.lib.tts.viewmodel.TtsTaskDetailDto;
import com.fenlador.lib.tts.viewmodel.TtsTaskPageData;
import com.fenlador.lib.tts.viewmodel.PrilaTorData;
import com.fenlador.lib.tts.viewmodel.PrilaTorMarqueList;
import com.fenlador.lib.tts.viewmodel.PrilaTorProductList;
import com.fenlador.lib.tts.viewmodel.TtsWorkEditingData;

import app.callback.ApiClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path begins with a slash, which Retrofit resolves from the host root of the base URL. The
 * set mixes /mapi and /api prefixes, so keep each method's prefix exactly as written. Methods
 * typed YYResult<Void> carry only the envelope. deleteWork removes a work through GET, while
 * deleteTask posts a TtsTaskDeleteReq body. addTask and addTaskV2 take the same TtsTaskAddReq but
 * call different paths.
 */
public interface TtsApis {

    /**
     * Interface fields are implicitly public, static and final, so this proxy is built once, when
     * TtsApis is first initialized, and every caller shares it. Errors show up only when a
     * returned Call runs, through its callback or through execute, never while this field is read.
     */
    TtsApis instance = ApiClient.createService(TtsApis.class);

    /**
     * 搜索主播
     */
    @POST("/mapi/anchor/search")
    Call<YYResult<TtsAnchorPageData>> searchAnchors(@Body TtsAnchorSearchReq req);

    /**
     * 获取搜索选项
     */
    @GET("/api/anchor/options")
    Call<YYResult<TtsAnchorSearchOptionsData>> getAnchorSearchOptions();

    /**
     * 获取场景语音示例
     */
    @GET("/mapi/anchor/sample/scenes")
    Call<YYResult<TtsAnchorSceneList>> getAnchorSampleScenes();

    /**
     * 按场景ID搜索语音示例
     */
    @GET("/mapi/anchor/sample/search")
    Call<YYResult<TtsAnchorSamplePageData>> searchAnchorSamples(@Query("sceneId") Long sceneId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 上报语音示例事件
     * @param id 语音示例ID
     */
    @GET("/mapi/anchor/sample/report")
    Call<YYResult<Void>> reportAnchorSample(@Query("id") Long id, @Query("event") int event);

    /**
     * 获取主播详情
     */
    @GET("/mapi/anchor/detail")
    Call<YYResult<TtsAnchorDetailsData>> getAnchorDetail(@Query("anchorType") int anchorType, @Query("anchorId") long id);

    /**
     * 收藏主播
     */
    @FormUrlEncoded
    @POST("/mapi/anchor/favorite")
    Call<YYResult<Void>> favoriteAnchor(@Field("anchorId") long anchorId);

    /**
     * 取消收藏主播
     */
    @FormUrlEncoded
    @POST("/mapi/anchor/unfavorite")
    Call<YYResult<Void>> unfavoriteAnchor(@Field("anchorId") long anchorId);

    /**
     * 获取我的VIP信息
     */
    @GET("/mapi/tts/vip/info")
    Call<YYResult<PrilaTorData>> getVipInfo();

    /**
     * 获取VIP商品列表
     */
    @GET("/mapi/tts/vip/products")
    Call<YYResult<PrilaTorProductList>> getVipProducts();

    /**
     * 获取试听音频
     */
    @POST("/mapi/tts/audition/v1")
    Call<YYResult<TtsAuditionDTO>> requestAudition(@Body TtsAuditionReq req);

    /**
     * 添加任务
     */
    @POST("/api/tts/task/add")
    Call<YYResult<YYStatusData>> addTask(@Body TtsTaskAddReq req);

    /**
     * 添加任务（新版）
     */
    @POST("/api/tts/task/v2/add")
    Call<YYResult<YYStatusData>> addTaskV2(@Body TtsTaskAddReq req);

    /**
     * 获取任务详情
     */
    @GET("/api/tts/task/detail")
    Call<YYResult<TtsTaskDetailDto>> getTaskDetail(@Query("taskCode") String taskCode);

    /**
     * 获取任务列表
     */
    @GET("/api/tts/task/list")
    Call<YYResult<TtsTaskPageData>> getTaskList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取背景音乐列表
     */
    @GET("/mapi/tts/bgm/list")
    Call<YYResult<TtsBgmPageData>> getBgmList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取草稿列表
     */
    @GET("/api/tts/work/list")
    Call<YYResult<TtsDraftPageData>> getDraftList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 保存草稿
     */
    @POST("/api/tts/work/save")
    Call<YYResult<TtsDraftSaveData>> saveDraft(@Body TtsDraftSaveReq req);

    /**
     * 获取草稿详情
     */
    @GET("/api/tts/work/detail")
    Call<YYResult<TtsDraftDetailData>> getDraftDetail(@Query("workId") String workId);

    /**
     * 获取作品编辑详情
     */
    @GET("/api/tts/work/editingDetails")
    Call<YYResult<TtsWorkEditingData>> getEditingDetails(@Query("workId") String workId);

    /**
     * 删除草稿
     */
    @GET("/api/tts/work/delete")
    Call<YYResult<Void>> deleteWork(@Query("workId") String workId);

    /**
     * 删除任务
     */
    @POST("/api/tts/task/delete")
    Call<YYResult<Void>> deleteTask(@Body TtsTaskDeleteReq deleteReq);

    /**
     * 获取Banner列表
     */
    @GET("/mapi/settings/banners")
    Call<YYResult<BannerList>> getBanners();

    /**
     * 领取新用户福利
     */
    @GET("/mapi/tts/vip/takeNewUserReward")
    Call<YYResult<Void>> takeNewUserReward();

    /**
     * 获取滚动公告
     */
    @GET("/mapi/tts/vip/lastPayments")
    Call<YYResult<PrilaTorMarqueList>> getLastPayments();
}
