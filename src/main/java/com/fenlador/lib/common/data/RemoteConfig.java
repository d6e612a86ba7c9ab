/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenlador.lib.common.data;

public class RemoteConfig {
}
