package com.fenlador.lib.common.features.sse;

/** Listener for events from an {@link EventSource}. */
public interface EventSourceListener {
    void onOpen();

    void onFailure();

    void onMessage(final String data);

    void onClosed();

}
