/*
 * Runs one asynchronous OkHttp call and parses its body line by line as a server-sent event
 * stream. The volatile closed flag is shared between close on the caller's thread and the reading
 * thread. Every path that ends the stream checks and sets closed before notifying, and the read
 * loop stops at its next line once it is set. connect must be called before any event arrives.
 */
package app.sse;

import com.fenlador.lib.common.features.sse.EventSource;
import com.fenlador.lib.common.features.sse.EventSourceListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Server-sent events over one OkHttp call. The listener gets onOpen on a 2xx response, one
 * onMessage per event (its data lines joined by newlines), then onClosed when the stream ends or
 * close is called; onFailure when the call fails or the response is not 2xx. Callbacks run on
 * OkHttp's thread.
 */
public final class RealEventSource implements EventSource, Callback {
    public final Request request;
    public final EventSourceListener listener;
    public Call call;
    public volatile boolean closed = false;

    public RealEventSource(Request request, EventSourceListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * The call is kept so that close can cancel it; calling connect again replaces it with a new
     * call.
     */
    public void connect(OkHttpClient client) {
        call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void close() {
        // Repeated close calls are ignored. Cancelling makes a blocked readLine throw, and the
        // catch below then stays silent because closed is already true.
        if (closed) return;
        closed = true;
        if (call != null) {
            call.cancel();
        }
        // When close is used, onClosed runs on the thread that called close, not on OkHttp's
        // thread.
        listener.onClosed();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!closed) {
            closed = true;
            listener.onFailure();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        handleResponse(response);
    }

    @Override
    public void handleResponse(Response response) {
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                if (!closed) {
                    closed = true;
                    listener.onFailure();
                }
                return;
            }
            // onOpen fires only for a 2xx response with a body, before any event is delivered.
            listener.onOpen();
            BufferedReader reader = new BufferedReader(new InputStreamReader(body.byteStream(), StandardCharsets.UTF_8));
            StringBuilder data = null;
            String line;
            // closed is checked again before each line, so close stops delivery at the next line.
            while (!closed && (line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    // a blank line ends one event
                    if (data != null) {
                        listener.onMessage(data.toString());
                        data = null;
                    }
                } else if (line.startsWith("data:")) {
                    // Only data lines are kept; event, id, retry and comment lines fall through
                    // and are dropped. One space after the colon is removed, so "data: hi" yields
                    // "hi".
                    String value = line.substring(5);
                    if (value.startsWith(" ")) value = value.substring(1);
                    if (data == null) {
                        data = new StringBuilder(value);
                    } else {
                        // Several data lines in one event are joined with a newline; "data: a"
                        // then "data: b" give a, newline, b.
                        data.append('\n').append(value);
                    }
                }
            }
            // A last event that has no trailing blank line is still delivered when the stream
            // ends.
            if (data != null && !closed) {
                listener.onMessage(data.toString());
            }
            if (!closed) {
                closed = true;
                listener.onClosed();
            }
        } catch (IOException e) {
            if (!closed) {
                closed = true;
                listener.onFailure();
            }
        } finally {
            // The response is closed on every path, including the early return for a failed or
            // empty response.
            response.close();
        }
    }
}
