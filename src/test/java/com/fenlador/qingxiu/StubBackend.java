package com.fenlador.qingxiu;

import java.io.IOException;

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
        return server;
    }
}
