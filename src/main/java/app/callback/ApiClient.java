package app.callback;

import androidx.lifecycle.p_2;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static holder for the shared client and device values. HeaderInterceptor reads the device fields
 * on every request, so later changes apply to the next call.
 */
public abstract class ApiClient {
    public static final p_2 cookieJar = new p_2();
    // Device details sent as headers by HeaderInterceptor
    public static String deviceBrand;
    public static String deviceId;
    public static String deviceModel;
    public static OkHttpClient httpClient;
    public static String userAgent;

    /**
     * Gson and Retrofit are rebuilt on every call. Only the OkHttpClient is reused, so edits to
     * the client setup below take effect only on the first call.
     */
    public static Retrofit createRetrofit() {
        Gson gson = new Gson(Excluder.DEFAULT, FieldNamingPolicy.IDENTITY, new HashMap(), false, LongSerializationPolicy.DEFAULT, new ArrayList());
        Retrofit.Builder builder = new Retrofit.Builder();
        // The HTTP client is built once and shared by all Retrofit instances
        if (httpClient == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.a(60L, timeUnit);
            clientBuilder.b(60L, timeUnit);
            clientBuilder.c(60L, timeUnit);
            clientBuilder.j = cookieJar;
            clientBuilder.f = true;
            clientBuilder.c.add(new HeaderInterceptor());
            httpClient = new OkHttpClient(clientBuilder);
        }
        builder.client(httpClient);
        builder.baseUrl("https://www.voicetools.example");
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
