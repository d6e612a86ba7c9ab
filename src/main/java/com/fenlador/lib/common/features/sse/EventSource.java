package com.fenlador.lib.common.features.sse;

import okhttp3.b0_2;

/**
 * A source of server-sent events.
 */
public interface EventSource {
    void close();

    void handleResponse(final b0_2 response);
}
