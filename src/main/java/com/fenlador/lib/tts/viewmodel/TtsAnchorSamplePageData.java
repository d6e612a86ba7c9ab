/*
 * Fixes the YYPageData element type to TtsAnchorSampleBean for sample list pages.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.YYPageData;

public class TtsAnchorSamplePageData extends YYPageData<TtsAnchorSampleBean> {
}
