/*
 * Binds YYPageData to ScriptItemBean for paged lists of scripts.
 */
package com.fenlador.lib.tools.zalvalix.viewmodel;

import com.fenlador.lib.common.model.YYPageData;

public class ScriptPageData extends YYPageData<ScriptItemBean> {
}
