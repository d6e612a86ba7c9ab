/*
 * Fixes the YYPageData element type to TtsDraftBean for draft list pages.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.YYPageData;

public class TtsDraftPageData extends YYPageData<TtsDraftBean> {
}
