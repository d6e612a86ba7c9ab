/*
 * Empty interface with no methods, usable only as a type.
 */
package com.fenlador.lib.common.util;

public interface QXBlock
{
}
