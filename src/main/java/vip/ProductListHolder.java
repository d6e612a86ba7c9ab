/*
 * Wraps the product recycler view. The constructor lays the view out as a horizontal list with 12
 * dp spacing and attaches the holder's adapter. setData then hands the given product list to that
 * adapter.
 */
package vip;

import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.asr.task.MultiTypeListAdapter;
import products.ToolsProductList;

/**
 * The horizontal list of 文案提取 membership products; the first product starts selected.
 */
public final class ProductListHolder {
    public final UIRecyclerView listView;
    public final MultiTypeListAdapter adapter = new MultiTypeListAdapter(2);

    public ProductListHolder(UIRecyclerView listView) {
        this.listView = listView;
        listView.setHorizonLinear();
        listView.setHorizonSpacingDp(12, true);
        listView.setAdapter(adapter);
    }

    public void setData(ToolsProductList products) {
        adapter.setItems(products);
    }
}
