/*
 * Retrofit API for the OCR tool. A shared instance is built once through ApiClient as an
 * implicitly static interface field. It posts an image's file name and size for a precheck and
 * returns OSS policy data.
 */
package com.fenlador.lib.tools.ocr.api;

import com.fenlador.lib.common.features.oss.OssPolicyData;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.ocr.viewmodel.ImagePreCheckReq;

import app.callback.ApiClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OcrApis {
    OcrApis api = ApiClient.createService(OcrApis.class);

    @POST("/mapi/tools/image_ocr/precheck")
    Call<YYResult<OssPolicyData>> precheckImage(@Body ImagePreCheckReq param);
}
