/*
 * A list cell showing an optional left icon, a title, an optional value text, an accessory image
 * on the right and a bottom separator, all configured once from XML attributes in init. Init
 * inflates the layout into this view, looks up the child views, then reads styled attributes to
 * fill text, colors and visibility. The accessory and separator styles read there are kept in
 * fields, so setSelected can later show or hide a checkmark accessory (style 2) as the selection
 * changes.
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

/**
 * Children come from the inflated layout, so the ids used in init must exist there, or the lookups
 * return null and the following calls fail.
 */
public class UITableViewCellValue1 extends UITableViewCell {

    public UIImageView leftIcon;
    public TextView titleView;
    public TextView valueView;
    public UIImageView disclosureView;
    public View separatorView;

    /**
     * Read from XML in init: 0 hides the accessory, 1 shows a disclosure arrow, 2 shows a
     * checkmark only while selected; other values leave the image as inflated.
     */
    public int accessoryStyle;//辅助按钮样式
    /**
     * Only used by accessory style 2, where it replaces the default checkmark image when set.
     */
    public Drawable accessoryDrawable;
    /**
     * 0 hides the separator and any other value shows it; stays 0 when the attribute is absent.
     */
    public int separatorStyle = 0;//分割线样式

    public UITableViewCellValue1(Context context) {
        super(context);
    }

    public UITableViewCellValue1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UITableViewCellValue1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.ui_table_cell_value1, this);

        leftIcon = findViewById(R.id.cell_left_icon_iv);
        titleView = findViewById(R.id.cell_title_tv);
        valueView = findViewById(R.id.cell_value_tv);

        disclosureView = findViewById(R.id.cell_disclosure_iv);
        separatorView = findViewById(R.id.cell_separator_view);

        // A non-clickable TextView does not consume touches, so presses on the title reach the
        // cell itself.
        titleView.setClickable(false);

        // The default style resource is 0, so values come only from the XML attributes and the
        // theme's defStyleAttr; the array must be recycled, which happens at the end of init.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UITableViewCellValue1, defStyleAttr,0);

        // The icon is shown only when the attribute exists and resolves to a drawable; any other
        // case hides it, so the layout's own icon visibility never stands.
        if(attributes.hasValue(R.styleable.UITableViewCellValue1_ui_table_cell_icon)){
            Drawable iconDrawable = attributes.getDrawable(R.styleable.UITableViewCellValue1_ui_table_cell_icon);
            if(iconDrawable != null){
                leftIcon.setImageDrawable(iconDrawable);
                setLeftImageVisible(true);
            }else {
                setLeftImageVisible(false);
            }
        } else {
            setLeftImageVisible(false);
        }

        // Without the attribute, the title keeps whatever text the inflated layout gives it.
        if(attributes.hasValue(R.styleable.UITableViewCellValue1_ui_table_cell_title)){
            CharSequence title = attributes.getText(R.styleable.UITableViewCellValue1_ui_table_cell_title);
            titleView.setText(title);
        }

        if(attributes.hasValue(R.styleable.UITableViewCellValue1_ui_table_cell_title_color)){
            ColorStateList titleColor = attributes.getColorStateList(R.styleable.UITableViewCellValue1_ui_table_cell_title_color);
            if(titleColor != null){
                titleView.setTextColor(titleColor);
            }
        }

        // An absent or null value hides the value view entirely instead of leaving an empty gap.
        if(attributes.hasValue(R.styleable.UITableViewCellValue1_ui_table_cell_value)){
            CharSequence value = attributes.getText(R.styleable.UITableViewCellValue1_ui_table_cell_value);
            if(value != null){
                valueView.setText(value);
            }else {
                valueView.setVisibility(GONE);
            }
        } else {
            valueView.setVisibility(GONE);
        }

        // Colors are applied only when they resolve, so the layout's text colors remain the
        // fallback.
        if(attributes.hasValue(R.styleable.UITableViewCellValue1_ui_table_cell_value_color)){
            ColorStateList valueColor = attributes.getColorStateList(R.styleable.UITableViewCellValue1_ui_table_cell_value_color);
            if(valueColor != null){
                valueView.setTextColor(valueColor);
            }
        }

        if(attributes.hasValue(R.styleable.UITableViewCellValue1_ui_table_cell_accessory_style)){
            accessoryStyle = attributes.getInt(R.styleable.UITableViewCellValue1_ui_table_cell_accessory_style,0);
        }

        if(attributes.hasValue(R.styleable.UITableViewCellValue1_ui_table_cell_accessory_drawable)){
            accessoryDrawable = attributes.getDrawable(R.styleable.UITableViewCellValue1_ui_table_cell_accessory_drawable);
        }

        // The current field value (0) serves as the default, so a missing or unreadable value
        // keeps the separator hidden.
        if(attributes.hasValue(R.styleable.UITableViewCellValue1_ui_table_separator_style)){
            separatorStyle = attributes.getInt(R.styleable.UITableViewCellValue1_ui_table_separator_style, separatorStyle);
        }

        if(attributes.hasValue(R.styleable.UITableViewCellValue1_ui_table_separator_inset)){
            int inset = attributes.getDimensionPixelSize(R.styleable.UITableViewCellValue1_ui_table_separator_inset, 0);
            // The cast requires the separator's parent in the layout to be a FrameLayout; the
            // inset becomes its left margin in pixels, e.g. 16dp on a density of 2 gives 32px.
            FrameLayout.LayoutParams layoutParams =(FrameLayout.LayoutParams)separatorView.getLayoutParams();
            layoutParams.leftMargin = inset;
        }

        // separator style 0 hides the separator
        if(separatorStyle == 0){
            separatorView.setVisibility(GONE);
        }else {
            separatorView.setVisibility(VISIBLE);
        }

        // Runs after both accessory attributes are read, because style 2 needs accessoryDrawable
        // to pick its image.
        switch (accessoryStyle){
            case 0:{ // no accessory
                disclosureView.setVisibility(GONE);
                break;
            }
            case 1:{ // disclosure arrow
                disclosureView.setImageResource(R.drawable.ui_disclosure_small);
                disclosureView.setVisibility(VISIBLE);
                break;
            }
            case 2:{ // checkmark, shown only while selected
                if(accessoryDrawable != null){
                    disclosureView.setImageDrawable(accessoryDrawable);
                }else {
                    disclosureView.setImageResource(R.drawable.ui_disclosure_checkmark);
                }
                // Visibility follows the current selection; e.g. an unselected cell with style 2
                // starts with the checkmark GONE until setSelected(true).
                disclosureView.setVisibility(isSelected() ? VISIBLE : GONE);
                break;
            }
            default:
                break;
        }

        attributes.recycle();

    }

    /**
     * Only switches visibility between VISIBLE and GONE; the drawable stays set, so showing the
     * icon again reuses the last image.
     */
    public void setLeftImageVisible(boolean leftImageVisible) {
        this.leftIcon.setVisibility(leftImageVisible ? VISIBLE : GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Only style 2 ties the accessory to selection; styles 0 and 1 keep the visibility chosen
        // in init.
        if(accessoryStyle == 2){
            disclosureView.setVisibility(selected ? VISIBLE : GONE);
        }
    }
}
