/*
 * Declares no members; it exists only as a type.
 */
package com.fenlador.lib.tools.asr.viewmodel;

public interface AsrTaskState {
}
