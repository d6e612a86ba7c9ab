/*
 * Empty interface; it declares no constants or methods.
 */
package com.fenlador.lib.common.api;

public interface ApiRequestCode {
}
