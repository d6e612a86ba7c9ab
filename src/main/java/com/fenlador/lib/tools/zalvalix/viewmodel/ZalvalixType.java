/*
 * Declares no members, so it serves only as a marker type.
 */
package com.fenlador.lib.tools.zalvalix.viewmodel;

public interface ZalvalixType {
}
