/*
 * Holds one role entry's avatar and name, and shows selection as a border on the item's root
 * layout. setSelectedState first keeps the base class behaviour. It then sets the shape
 * background's border to CommonUtils.dp2px of 1 when selected, or to 0 when not, and reapplies the
 * background each time.
 */
package app.tts;

import android.view.View;
import android.widget.TextView;

import app.logging.CommonUtils;
import app.viewutil.ShapeBackground;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UICircleImageView;
import com.fenlador.uikit.widget.UILinearLayout;

public final class RoleViewHolder extends SelectableViewHolder {
    public final UILinearLayout rootLayout;
    public final UICircleImageView avatarView;
    public final TextView nameView;

    public RoleViewHolder(View itemView) {
        super(itemView);
        // The item layout's root view must be a UILinearLayout, because this cast throws for any
        // other view type.
        rootLayout = (UILinearLayout) itemView;
        avatarView = itemView.findViewById(R.id.role_avatar_iv);
        nameView = itemView.findViewById(R.id.role_name_tv);
    }

    @Override
    public void setSelectedState(boolean selected, boolean animated) {
        super.setSelectedState(selected, animated);
        if(selected) {
            ShapeBackground background = rootLayout.getViewExtension();
            background.borderWidth = CommonUtils.dp2px(itemView.getContext(), 1);
            background.applyBackground();
        } else {
            ShapeBackground background = rootLayout.getViewExtension();
            background.borderWidth = 0;
            background.applyBackground();
        }
    }
}
