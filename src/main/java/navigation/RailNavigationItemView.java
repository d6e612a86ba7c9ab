/*
 * A navigation rail item. It supplies the rail item layout and icon margin resources to
 * NavigationBarItemView and adjusts measuring for an unspecified height spec, so the item is at
 * least as tall as the size carried in that spec.
 */
package navigation;

import android.view.View;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class RailNavigationItemView extends NavigationBarItemView {
    @Override // com.google.android.material.navigation.NavigationBarItemView
    public int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override // com.google.android.material.navigation.NavigationBarItemView
    public int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an unspecified height, take at least the requested size
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int maxHeight = Math.max(getMeasuredHeight(), size);
            setMeasuredDimension(getMeasuredWidthAndState(),
                View.resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
        }
    }

    protected RailNavigationItemView() {
        super(null);
    }
}
