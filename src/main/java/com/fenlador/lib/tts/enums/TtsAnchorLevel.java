/*
 * Declares an empty interface with no constants or methods, usable only as a type.
 */
package com.fenlador.lib.tts.enums;

public interface TtsAnchorLevel {
}
