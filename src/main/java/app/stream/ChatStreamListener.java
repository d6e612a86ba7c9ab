package app.stream;

import com.fenlador.lib.common.data.QXJson;
import com.fenlador.lib.common.features.sse.EventSourceListener;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.gpt.api.OpenAiService$OnEventListener;

/**
 * Turns the GPT event stream into OnEventListener calls. Each event's data is the app's envelope
 * {code, message, data}: code 200 carries the next piece of text in data, any other code is an
 * error (e.g. 40200/40201 when VIP is required). "[DONE]" is ignored; the end of the stream
 * finishes.
 */
public final class ChatStreamListener implements EventSourceListener {
    /**
     * The request that opened the stream.
     */
    public final Object request;
    public final OpenAiService$OnEventListener listener;
    public boolean failed = false;

    public ChatStreamListener(Object request, OpenAiService$OnEventListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onOpen() {
        listener.onStart();
    }

    @Override
    public void onFailure() {
        failed = true;
        listener.onError(-1, "网络请求失败");
    }

    @Override
    public void onMessage(String data) {
        if (failed || data == null || "[DONE]".equals(data.trim())) return;
        YYResult<String> result = QXJson.isJson(data) ? QXJson.parseResult(data, String.class) : null;
        if (result == null) {
            // plain text event
            listener.onContent(data);
        } else if (result.isSuccess()) {
            if (result.data != null) {
                listener.onContent(result.data);
            }
        } else {
            failed = true;
            listener.onError(result.code, result.message);
        }
    }

    @Override
    public void onClosed() {
        if (!failed) {
            listener.onFinish();
        }
    }
}
