/*
 * Adds device headers to every request the shared OkHttp client sends, taking the values from
 * ApiClient's static fields. It also adds a bearer token when the account center has one. The
 * fields are read again on each request, so a value assigned later applies to the requests that
 * follow.
 */
package app.callback;

import app.logging.StringUtils;

import com.fenlador.lib.common.data.QXAccountCenter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // A Request cannot be changed, so headers are set on a copied builder; header() replaces
        // any existing value of the same name instead of adding a second one.
        Request.Builder builder = request.newBuilder();
        builder.header("User-Agent", ApiClient.userAgent);
        builder.header("Device-Id", ApiClient.deviceId);
        builder.header("Device-Brand", ApiClient.deviceBrand);
        builder.header("Device-Model", ApiClient.deviceModel);
        // With no token, no Authorization header is added here, and the request keeps whatever the
        // caller set.
        if (StringUtils.isNotEmpty(QXAccountCenter.token())) {
            builder.header("Authorization", "Bearer " + QXAccountCenter.token());
        }
        return chain.proceed(builder.build());
    }
}
