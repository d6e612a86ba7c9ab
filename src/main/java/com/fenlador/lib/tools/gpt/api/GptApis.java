/*
 * Retrofit declarations for the GPT endpoints, used through the shared api instance. Every method
 * returns a Call whose body is wrapped in YYResult; nothing is sent until the Call is executed or
 * enqueued, and a Call may be run only once, so a retry needs clone(). Paths start with a slash,
 * so Retrofit resolves them against the host root of the base URL.
 */
package com.fenlador.lib.tools.gpt.api;

import com.fenlador.lib.common.model.YYPageData;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.gpt.model.ChatPromptItemBean;
import com.fenlador.lib.tools.gpt.model.ChatPromptReq;
import com.fenlador.lib.tools.gpt.model.GptInspirationItemBean;
import com.fenlador.lib.tools.gpt.model.GptLanguageItemBean;
import com.fenlador.lib.tools.gpt.model.MeldeFenBean;
import com.fenlador.lib.tools.gpt.model.InspirationSearchReq;
import com.fenlador.lib.tools.gpt.model.VipProductList;

import java.util.List;

import app.callback.ApiClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GptApis {
    /**
     * Built once, when the interface is first used, and shared by every caller.
     */
    GptApis api = ApiClient.createService(GptApis.class);

    @GET("/mapi/gpt/config/chatEnable")
    Call<YYResult<Boolean>> isChatEnabled();

    /**
     * mode becomes a query parameter, e.g. mode 2 requests /mapi/gpt/welcome?mode=2.
     */
    @GET("/mapi/gpt/welcome")
    Call<YYResult<String>> getWelcome(@Query("mode") int mode);

    @GET("/mapi/gpt/vip/info")
    Call<YYResult<MeldeFenBean>> getVipInfo();

    @GET("/mapi/gpt/vip/products")
    Call<YYResult<VipProductList>> getVipProducts();

    @GET("/mapi/gpt/template/homeList")
    Call<YYResult<List<GptInspirationItemBean>>> getHomeInspirations();

    @GET("/mapi/gpt/translate/languageList")
    Call<YYResult<List<GptLanguageItemBean>>> getLanguageList();

    /**
     * The request object becomes the POST body through the Retrofit converter.
     */
    @POST("/mapi/gpt/template/search")
    Call<YYResult<YYPageData<GptInspirationItemBean>>> searchInspirations(@Body InspirationSearchReq request);

    @POST("/mapi/gpt/prompt/list")
    Call<YYResult<YYPageData<ChatPromptItemBean>>> listChatPrompts(@Body ChatPromptReq request);
}
