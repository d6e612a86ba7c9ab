package com.fenlador.qingxiu;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import android.view.View;

import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.QXAccountDataBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Starts the stub server (stubs/server) once per test JVM on a free port and points the app's
 * hosts at it through the system properties that ApiClient reads.
 */
public final class StubBackend {
    private static StubServer server;

    private StubBackend() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("qingxiu.api.host", server.baseUrl());
        System.setProperty("qingxiu.stream.host", server.baseUrl());
        System.setProperty("qingxiu.anchor.host", server.baseUrl());
        // the crash reporter reports to this machine, not to its service
        CrashReport.setServerUrl(server.baseUrl() + "/bugly");
        return server;
    }

    /** Runs the main looper while the app's requests to the stub server come back. */
    /** A person's tap: only on a view that is on screen. */
    public static boolean tap(View view) {
        if (!view.isShown()) {
            throw new AssertionError(view + " is not shown");
        }
        return view.performClick();
    }

    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static int phones = 0;

    /**
     * Signs a new user in (SMS login on the stub server, so each caller starts with no drafts or
     * works) and stores the account in the app as a login would. Call after the app is created.
     */
    public static synchronized String signInNewUser() {
        String phone = String.format("139%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        call("GET", "/mapi/verify/captcha?business=1", null);
        call("POST", "/mapi/verify/smsCode", new FormBody.Builder().add("phone", phone).add("business", "1")
                .add("captcha", server.lastCaptcha()).build());
        JsonObject data = call("POST", "/mapi/account/loginBySms", new FormBody.Builder().add("phone", phone)
                .add("code", server.lastSmsCode(phone)).build()).getAsJsonObject("data");
        QXAccountDataBase account = new QXAccountDataBase();
        account.token = data.get("token").getAsString();
        account.userId = data.get("userId").getAsString();
        account.username = data.get("username").getAsString();
        account.nickname = data.get("nickname").getAsString();
        account.expiredMillis = data.get("expire").getAsLong();
        QXAccountCenter.onLoginSuccess(account);
        return account.token;
    }

    /** One request to the stub server as the signed-in user (JSON body); returns the envelope. */
    public static JsonObject api(String method, String path, JsonObject json) {
        return call(method, path, json == null ? null
                : RequestBody.create(json.toString(), MediaType.get("application/json")));
    }

    private static JsonObject call(String method, String path, RequestBody body) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).method(method, body);
        if (QXAccountCenter.isLogin()) {
            request.header("Authorization", "Bearer " + QXAccountCenter.token());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's start with the consent already given: the launcher SplashActivity, then the
     * MainActivity it starts, its tabs' first requests settled. Used by the tests of several jobs.
     */
    public static com.fenlador.qingxiu.application.MainActivity startMain() {
        com.fenlador.lib.common.data.UserDefaults.setAgreementAgreed(true);
        android.content.Intent launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenlador.qingxiu");
        android.app.Activity splash = org.robolectric.Robolectric.buildActivity(
                com.fenlador.qingxiu.application.SplashActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity();
        com.fenlador.qingxiu.application.MainActivity main = org.robolectric.Robolectric.buildActivity(
                com.fenlador.qingxiu.application.MainActivity.class, next).setup().get();
        settle(300);
        return main;
    }
}
