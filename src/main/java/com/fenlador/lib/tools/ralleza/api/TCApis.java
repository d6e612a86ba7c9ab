/*
 * Declares the Retrofit GET endpoint that fetches the font list, wrapped as a YYResult of
 * TCFontModel.
 */
package com.fenlador.lib.tools.ralleza.api;

import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.ralleza.model.TCFontModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TCApis {
    @GET("/mapi/settings/fontList")
    Call<YYResult<TCFontModel>> fetchFontList();
}
