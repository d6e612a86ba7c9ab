/*
 * Retrofit endpoint that fetches the list of tools menus, wrapped in the common result envelope.
 */
package com.fenlador.lib.tools.home;

import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.home.model.ToolsMenuBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ToolsApi {

    @GET("/mapi/tools/menus")
    Call<YYResult<List<ToolsMenuBean>>> fetchMenus();
}
