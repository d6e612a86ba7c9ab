/*
 * Listener type that declares no methods of its own.
 */
package com.fenlador.lib.tools.gpt.api;

public interface OpenAiClient$OnChatListener {
}
