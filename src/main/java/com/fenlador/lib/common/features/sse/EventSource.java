package com.fenlador.lib.common.features.sse;

import okhttp3.Response;

/**
 * A source of server-sent events.
 */
public interface EventSource {
    void close();

    void handleResponse(final Response response);
}
