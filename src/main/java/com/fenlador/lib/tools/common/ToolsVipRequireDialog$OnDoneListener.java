/*
 * Listener type that declares no methods of its own.
 */
package com.fenlador.lib.tools.common;

public interface ToolsVipRequireDialog$OnDoneListener {
}
