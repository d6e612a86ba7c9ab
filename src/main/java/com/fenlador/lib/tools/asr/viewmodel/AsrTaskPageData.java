/*
 * Gives YYPageData a concrete AsrTaskBean element type.
 */
package com.fenlador.lib.tools.asr.viewmodel;

import com.fenlador.lib.common.model.YYPageData;

public class AsrTaskPageData extends YYPageData<AsrTaskBean> {
}
