package com.fenlador.qingxiu;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.tencent.bugly.crashreport.CrashReport;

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
        // the crash reporter reports to this machine, not to its service
        CrashReport.setServerUrl(server.baseUrl() + "/bugly");
        return server;
    }

    /** Runs the main looper while the app's requests to the stub server come back. */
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
}
