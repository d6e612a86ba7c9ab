/*
 * A list cell with an optional left icon, a title, an optional value text, a right-side accessory
 * image and a bottom separator, set up from XML attributes in init. Init inflates the layout into
 * this view, finds the children by id, and applies icon, text, colors, separator and accessory
 * settings from styled attributes. The accessory style stays in a field, so setSelected can show
 * the checkmark accessory (style 2) only while the cell is selected. setTitle and setValue change
 * the texts later.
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
 * All child references come from the inflated layout, so its ids must match the lookups in init,
 * or later calls fail on null views.
 */
public class UITableViewCellValue2 extends UITableViewCell {

    public UIImageView leftIcon;
    public TextView titleView;
    public TextView valueView;
    public UIImageView disclosureView;
    public View separatorView;

    /**
     * 0 hides the accessory, 1 shows a disclosure arrow, 2 shows a checkmark tied to selection;
     * other values leave the inflated image untouched.
     */
    public int accessoryStyle;//辅助按钮样式
    /**
     * Zero hides the separator; any other value shows it; the attribute overrides the 0 default.
     */
    public int separatorStyle = 0;//分割线样式

    public UITableViewCellValue2(Context context) {
        super(context);
    }

    public UITableViewCellValue2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UITableViewCellValue2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.ui_table_cell_value2, this);

        leftIcon = findViewById(R.id.cell_left_icon_iv);
        titleView = findViewById(R.id.cell_title_tv);

        valueView = findViewById(R.id.cell_value_tv);

        disclosureView = findViewById(R.id.cell_disclosure_iv);
        separatorView = findViewById(R.id.cell_separator_view);

        // Leaving the title non-clickable lets touches on it fall through to the cell.
        titleView.setClickable(false);

        // Passing 0 as the default style resource means only XML attributes and the theme's
        // defStyleAttr supply values; the array is recycled at the end of init.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UITableViewCellValue2, defStyleAttr,0);

        // The icon is made visible only for a present attribute that yields a drawable; otherwise
        // it is hidden.
        if(attributes.hasValue(R.styleable.UITableViewCellValue2_ui_table_cell_icon)){
            Drawable iconDrawable = attributes.getDrawable(R.styleable.UITableViewCellValue2_ui_table_cell_icon);
            if(iconDrawable != null){
                leftIcon.setImageDrawable(iconDrawable);
                setLeftImageVisible(true);
            }else {
                setLeftImageVisible(false);
            }
        } else {
            setLeftImageVisible(false);
        }

        if(attributes.hasValue(R.styleable.UITableViewCellValue2_ui_table_cell_title)){
            CharSequence title = attributes.getText(R.styleable.UITableViewCellValue2_ui_table_cell_title);
            titleView.setText(title);
        }

        if(attributes.hasValue(R.styleable.UITableViewCellValue2_ui_table_cell_title_color)){
            ColorStateList titleColor = attributes.getColorStateList(R.styleable.UITableViewCellValue2_ui_table_cell_title_color);
            if(titleColor != null){
                titleView.setTextColor(titleColor);
            }
        }

        // Missing or null value text hides the value view, so a title-only cell has no empty value
        // area.
        if(attributes.hasValue(R.styleable.UITableViewCellValue2_ui_table_cell_value)){
            CharSequence value = attributes.getText(R.styleable.UITableViewCellValue2_ui_table_cell_value);
            if(value != null){
                valueView.setText(value);
            }else {
                valueView.setVisibility(GONE);
            }
        } else {
            valueView.setVisibility(GONE);
        }

        // Colors are applied only when they resolve; otherwise the layout's text colors stay.
        if(attributes.hasValue(R.styleable.UITableViewCellValue2_ui_table_cell_value_color)){
            ColorStateList valueColor = attributes.getColorStateList(R.styleable.UITableViewCellValue2_ui_table_cell_value_color);
            if(valueColor != null){
                valueView.setTextColor(valueColor);
            }
        }

        if(attributes.hasValue(R.styleable.UITableViewCellValue2_ui_table_cell_accessory_style)){
            accessoryStyle = attributes.getInt(R.styleable.UITableViewCellValue2_ui_table_cell_accessory_style,0);
        }

        // Uses the field's 0 as fallback, so the separator stays hidden unless a non-zero style is
        // given.
        if(attributes.hasValue(R.styleable.UITableViewCellValue2_ui_table_separator_style)){
            separatorStyle = attributes.getInt(R.styleable.UITableViewCellValue2_ui_table_separator_style, separatorStyle);
        }

        if(attributes.hasValue(R.styleable.UITableViewCellValue2_ui_table_separator_inset)){
            int inset = attributes.getDimensionPixelSize(R.styleable.UITableViewCellValue2_ui_table_separator_inset, 0);
            // Requires the separator's parent to be a FrameLayout; the inset in pixels becomes the
            // left margin, e.g. 12dp at density 3 gives 36px.
            FrameLayout.LayoutParams layoutParams =(FrameLayout.LayoutParams)separatorView.getLayoutParams();
            layoutParams.leftMargin = inset;
        }

        // separator style 0 hides the separator
        if(separatorStyle == 0){
            separatorView.setVisibility(GONE);
        }else {
            separatorView.setVisibility(VISIBLE);
        }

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
            // Unlike other cells, this one always uses the built-in checkmark image here.
            case 2:{ // checkmark, shown only while selected
                disclosureView.setImageResource(R.drawable.ui_disclosure_checkmark);
                // Starts hidden for an unselected cell; setSelected(true) later makes it visible.
                disclosureView.setVisibility(isSelected() ? VISIBLE : GONE);
                break;
            }
            default:
                break;
        }

        attributes.recycle();

    }

    public void setLeftImageVisible(boolean leftImageVisible) {
        this.leftIcon.setVisibility(leftImageVisible ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence title){
        titleView.setText(title);
    }

    /**
     * Does not change visibility, so a value view hidden in init for a missing value stays hidden
     * after this call.
     */
    public void setValue(String value) {
        valueView.setText(value);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Only style 2 follows selection; the other styles keep their init visibility.
        if(accessoryStyle == 2){
            disclosureView.setVisibility(selected ? VISIBLE : GONE);
        }
    }
}
