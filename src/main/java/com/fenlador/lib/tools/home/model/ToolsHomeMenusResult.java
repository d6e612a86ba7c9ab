/*
 * Result envelope typed to carry a ToolsHomeConfig as its payload.
 */
package com.fenlador.lib.tools.home.model;

import com.fenlador.lib.common.model.YYResult;

public class ToolsHomeMenusResult extends YYResult<ToolsHomeConfig> {

}
