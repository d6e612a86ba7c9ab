/*
 * Marker interface with no members, defining nothing for implementers.
 */
package com.fenlador.lib.common.enums;

public interface QXFlavorEnum {
}
