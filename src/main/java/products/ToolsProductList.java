package products;

import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.lib.tools.common.ToolsVipProductBean;

import java.util.ArrayList;

/**
 * ToolsVipProductBean list.
 */
public class ToolsProductList extends ArrayList<ToolsVipProductBean>
        implements ProguardType {
}
