/*
 * Four callbacks: start, content text, an error with its response code, and finish.
 */
package com.fenlador.lib.tools.gpt.api;

public interface OpenAiService$OnEventListener {
    void onStart();

    void onContent(String content);

    void onError(int responseCode, String error);

    void onFinish();
}
