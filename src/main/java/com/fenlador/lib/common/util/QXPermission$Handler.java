/*
 * Declares no members and serves only as a type.
 */
package com.fenlador.lib.common.util;

public interface QXPermission$Handler
{
}
