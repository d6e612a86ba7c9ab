/*
 * Callback interface that reports whether a download succeeded as one boolean.
 */
package com.fenlador.lib.tools.ralleza.ui.font;

public interface TCFontManager$OnDownloadListener {
    void onDownloadResult(boolean success);
}
