/*
 * Declares the account service's HTTP endpoints as Retrofit calls: SMS and image verification
 * codes, login by WeChat, SMS or password, account removal, profile reads and edits, and security
 * settings. Each method returns an unexecuted Call whose body is a YYResult around the typed
 * payload, so the caller decides whether to enqueue or execute it.
 */
package com.fenlador.lib.account.api;

import com.fenlador.lib.account.viewmodel.AccountSecurityData;
import com.fenlador.lib.account.viewmodel.LoginResultDTO;
import com.fenlador.lib.account.viewmodel.ProfileData;
import com.fenlador.lib.account.viewmodel.SmsCodeDTO;
import com.fenlador.lib.account.viewmodel.SmsCodeReq;
import com.fenlador.lib.account.viewmodel.UpdateNicknameReq;
import com.fenlador.lib.common.features.oss.OssPolicyData;
import com.fenlador.lib.common.model.YYResult;

import java.util.Map;

import app.callback.ApiClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LibAccountApis {

    /**
     * Interface fields are implicitly public static final, so this one service object is created
     * when the interface is initialized and is shared by every caller.
     */
    LibAccountApis api = (LibAccountApis) ApiClient.createService(LibAccountApis.class);

    // ==================== 1. 短信验证码 ====================
    @POST("/mapi/verify/smsCode")
    Call<YYResult<SmsCodeDTO>> verifySmsCode(@Body SmsCodeReq req);

    // ==================== 2. 登录接口 ====================
    @POST("/mapi/account/loginByWechat")
    Call<YYResult<LoginResultDTO>> loginByWechat(@Body Map<String, Object> req);

    /**
     * The login endpoints here and the security setters below take a raw Map body, so the body
     * field names are whatever the caller puts in the map; nothing here checks them.
     */
    @POST("/mapi/account/loginBySms")
    Call<YYResult<LoginResultDTO>> loginBySms(@Body Map<String, Object> req);

    @POST("/mapi/account/loginByPwd")
    Call<YYResult<LoginResultDTO>> loginByPassword(@Body Map<String, Object> req);

    @POST("/mapi/account/unregister")
    Call<YYResult<Void>> unregister();

    // ==================== 3. 图形验证码 ====================
    @GET("/mapi/verify/captcha")
    Call<YYResult<String>> getCaptcha(@Query("business") int business);

    // ==================== 4. 个人信息 ====================
    @GET("/mapi/account/profileInfo")
    Call<YYResult<ProfileData>> getProfileInfo();

    @GET("/mapi/account/avatarOssPolicy")
    Call<YYResult<OssPolicyData>> getAvatarOssPolicy(@Query("filename") String filename, @Query("length") long length);

    @POST("/mapi/account/updateNickname")
    Call<YYResult<Void>> updateNickname(@Body UpdateNicknameReq req);

    @FormUrlEncoded
    @POST("/mapi/account/updateGender")
    Call<YYResult<Void>> updateGender(@Field("gender") int gender);

    // ==================== 5. 安全信息 ====================
    @GET("/mapi/account/securityInfo")
    Call<YYResult<AccountSecurityData>> getSecurityInfo();

    /**
     * Binding an inviter is a GET with the code in the query string, unlike the POST setters that
     * follow.
     */
    @GET("/mapi/account/inviter/bind")
    Call<YYResult<Void>> bindInviter(@Query("code") String inviteCode);

    @POST("/mapi/account/setPhone")
    Call<YYResult<Void>> setPhone(@Body Map<String, Object> req);

    @POST("/mapi/account/setPassword")
    Call<YYResult<Void>> setPassword(@Body Map<String, Object> req);

    @POST("/mapi/account/updatePassword")
    Call<YYResult<Void>> updatePassword(@Body Map<String, Object> req);
}
