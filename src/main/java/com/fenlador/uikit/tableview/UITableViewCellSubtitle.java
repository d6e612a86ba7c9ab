/*
 * Cell with a left icon, a title, a value text, an accessory image and a separator. init inflates
 * the layout, stores the child views in fields, and configures them from styled attributes.
 * Accessory style 0 hides the accessory, 1 shows a disclosure arrow, and 2 shows a checkmark or
 * custom drawable only while the cell is selected; setSelected keeps style 2 in sync. Setters read
 * the child fields that init assigns.
 */
package com.fenlador.uikit.tableview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlador.uikit.R;
import com.fenlador.uikit.widget.UIImageView;

public class UITableViewCellSubtitle extends UITableViewCell {

    public UIImageView leftIconView;
    public TextView titleView;
    public TextView valueView;

    public UIImageView accessoryView;
    public View separatorView;


    /**
     * 0 hides the accessory, 1 shows a disclosure arrow, and 2 shows a selection mark. Change it
     * through setAccessoryStyle so that the view is refreshed.
     */
    public int accessoryStyle;
    /**
     * Read only by style 2, where it replaces the default checkmark.
     */
    public Drawable accessoryDrawable;
    /**
     * 0 hides the separator; any other value shows it.
     */
    public int separatorStyle = 0;

    public UITableViewCellSubtitle(Context context) {
        super(context);
    }

    public UITableViewCellSubtitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UITableViewCellSubtitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        // The layout is inflated into this cell, so the findViewById calls below find its
        // children.
        inflate(context, R.layout.ui_table_cell_subtitle, this);

        leftIconView = findViewById(R.id.cell_left_icon_iv);
        titleView = findViewById(R.id.cell_title_tv);
        valueView = findViewById(R.id.cell_value_tv);
        accessoryView = findViewById(R.id.cell_disclosure_iv);
        separatorView = findViewById(R.id.cell_separator_view);

        // The title is made non-clickable so that taps on it are not consumed by the text view and
        // reach the cell's own click handling.
        titleView.setClickable(false);

        // defStyleAttr supplies theme defaults; the array must be recycled after the last read.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.UITableViewCellSubtitle, defStyleAttr, 0);

        // The icon is shown only when the attribute exists and resolves to a drawable; in every
        // other case it is hidden.
        if (ta.hasValue(R.styleable.UITableViewCellSubtitle_ui_table_cell_icon)) {
            final Drawable iconDrawable =
                    ta.getDrawable(R.styleable.UITableViewCellSubtitle_ui_table_cell_icon);

            if (iconDrawable != null) {
                leftIconView.setImageDrawable(iconDrawable);
                setLeftImageVisible(true);
            } else {
                setLeftImageVisible(false);
            }
        } else {
            setLeftImageVisible(false);
        }

        // Without the attribute, the title keeps whatever text the layout gives it.
        if (ta.hasValue(R.styleable.UITableViewCellSubtitle_ui_table_cell_title)) {
            final CharSequence title =
                    ta.getText(R.styleable.UITableViewCellSubtitle_ui_table_cell_title);
            titleView.setText(title);
        }

        if (ta.hasValue(R.styleable.UITableViewCellSubtitle_ui_table_cell_title_color)) {
            final ColorStateList titleColor =
                    ta.getColorStateList(R.styleable.UITableViewCellSubtitle_ui_table_cell_title_color);

            if (titleColor != null)
                titleView.setTextColor(titleColor);
        }

        // The value line is hidden unless non-null text is supplied.
        if (ta.hasValue(R.styleable.UITableViewCellSubtitle_ui_table_cell_value)) {
            final CharSequence value =
                    ta.getText(R.styleable.UITableViewCellSubtitle_ui_table_cell_value);
            if (value != null) {
                valueView.setText(value);
            } else {
                valueView.setVisibility(GONE);
            }
        } else {
            valueView.setVisibility(GONE);
        }

        if (ta.hasValue(R.styleable.UITableViewCellSubtitle_ui_table_cell_value_color)) {
            final ColorStateList valueColor =
                    ta.getColorStateList(R.styleable.UITableViewCellSubtitle_ui_table_cell_value_color);
            if (valueColor != null)
                valueView.setTextColor(valueColor);
        }

        if (ta.hasValue(R.styleable.UITableViewCellSubtitle_ui_table_cell_accessory_style)) {
            // The default 0 is never used, because hasValue has already confirmed the attribute is
            // present.
            accessoryStyle = ta.getInt(
                    R.styleable.UITableViewCellSubtitle_ui_table_cell_accessory_style, 0);
        }

        if (ta.hasValue(R.styleable.UITableViewCellSubtitle_ui_table_cell_accessory_drawable)) {
            accessoryDrawable =
                    ta.getDrawable(R.styleable.UITableViewCellSubtitle_ui_table_cell_accessory_drawable);
        }

        // The current field value, 0, serves as the fallback.
        if (ta.hasValue(R.styleable.UITableViewCellSubtitle_ui_table_separator_style))
            separatorStyle = ta.getInt(R.styleable.UITableViewCellSubtitle_ui_table_separator_style, separatorStyle);

        if (ta.hasValue(R.styleable.UITableViewCellSubtitle_ui_table_separator_inset)) {
            final int inset = ta.getDimensionPixelSize(R.styleable.UITableViewCellSubtitle_ui_table_separator_inset, 0);
            // The cast requires the separator to have FrameLayout params; the left margin is
            // changed on that params object in place.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) separatorView.getLayoutParams();
            params.leftMargin = inset;
        }

        // Visibility is decided after the style attribute has been read, so an unset style leaves
        // the separator hidden.
        if (separatorStyle == 0)
            separatorView.setVisibility(GONE);
        else
            separatorView.setVisibility(VISIBLE);

        // Runs after both accessoryStyle and accessoryDrawable are read, because style 2 needs the
        // drawable.
        updateAccessoryView();

        // Returns the TypedArray to the framework; no attribute may be read after this.
        ta.recycle();
    }

    public final void updateAccessoryView() {

        // A value other than 0, 1 or 2 leaves the accessory view unchanged.
        switch (accessoryStyle) {
            case 0: {
                accessoryView.setVisibility(GONE);
                break;
            }
            case 1: {
                accessoryView.setImageResource(R.drawable.ui_disclosure_small);
                accessoryView.setVisibility(VISIBLE);
                break;
            }
            case 2: {

                if (accessoryDrawable != null)
                    accessoryView.setImageDrawable(accessoryDrawable);
                else
                    accessoryView.setImageResource(R.drawable.ui_disclosure_checkmark);

                // Uses the selection state at call time; later changes arrive through setSelected.
                accessoryView.setVisibility(isSelected() ? VISIBLE : GONE);
            }
        }
    }

    public void setAccessoryStyle(int accessoryStyle) {
        // Setting the same style again does nothing.
        if (this.accessoryStyle != accessoryStyle) {
            this.accessoryStyle = accessoryStyle;
            updateAccessoryView();
        }
    }

    public void setLeftImageVisible(boolean visible) {
        leftIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        // Only style 2 depends on selection; the other styles keep their visibility.
        super.setSelected(selected);

        if (accessoryStyle == 2) {
            accessoryView.setVisibility(selected ? VISIBLE : GONE);
        }
    }
}
