/*
 * Declares an empty interface with no members or constants.
 */
package com.fenlador.lib.tools.gpt.ui.chat;

public interface ChatMode {
}
