/*
 * Declares an empty marker interface with no methods of its own.
 */
package com.fenlador.uikit.view;

public interface UICorner {
}
