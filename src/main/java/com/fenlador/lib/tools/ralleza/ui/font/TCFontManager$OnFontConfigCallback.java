/*
 * Empty callback interface that declares no methods for implementers to provide.
 */
package com.fenlador.lib.tools.ralleza.ui.font;

public interface TCFontManager$OnFontConfigCallback {
}
