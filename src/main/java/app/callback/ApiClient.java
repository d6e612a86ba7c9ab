package app.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static holder for the shared client and device values. HeaderInterceptor reads the device fields
 * on every request, so later changes apply to the next call.
 */
public abstract class ApiClient {
    public static final CookieJar cookieJar = new MemoryCookieJar();
    // Device details sent as headers by HeaderInterceptor
    public static String deviceBrand;
    public static String deviceId;
    public static String deviceModel;
    public static OkHttpClient httpClient;
    public static String userAgent;
    // Server address; the system property qingxiu.api.host points it elsewhere (the stub server)
    public static String baseUrl = System.getProperty("qingxiu.api.host", "https://www.voicetools.example");

    /**
     * Gson and Retrofit are rebuilt on every call. Only the OkHttpClient is reused, so edits to
     * the client setup below take effect only on the first call.
     */
    public static Retrofit createRetrofit() {
        Gson gson = new Gson();
        Retrofit.Builder builder = new Retrofit.Builder();
        // The HTTP client is built once and shared by all Retrofit instances
        if (httpClient == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, timeUnit);
            clientBuilder.readTimeout(60L, timeUnit);
            clientBuilder.writeTimeout(60L, timeUnit);
            clientBuilder.cookieJar(cookieJar);
            clientBuilder.retryOnConnectionFailure(true);
            clientBuilder.addInterceptor(new HeaderInterceptor());
            httpClient = clientBuilder.build();
        }
        builder.client(httpClient);
        builder.baseUrl(baseUrl);
        // Callbacks run on the main thread, as Retrofit arranges by itself on a device
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    /**
     * Each call builds a new Retrofit, so callers should keep the returned service rather than
     * create one per request.
     */
    public static <T> T createService(Class<T> serviceCls) {
        return (T) createRetrofit().create(serviceCls);
    }
}
