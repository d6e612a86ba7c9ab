/*
 * A row view that inflates its layout, looks up the label image, label text, title and value
 * views, and overlays a hairline divider along its top edge. setup fills the row from an
 * inspiration item and shows either an icon image or a coloured text label in the same slot, never
 * both. setup relies on the view fields that init assigns, so init must have run first.
 */
package com.fenlador.lib.tools.gpt.ui.home;

import app.logging.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;

import theme.colors.ThemeColors;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.model.GptInspirationItemBean;
import com.fenlador.lib.tools.gpt.model.GptTemplateLabelBean;
import com.fenlador.uikit.view.UIView;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.fenlador.uikit.widget.UIImageView;
import com.fenlador.uikit.widget.UITextView;

import app.viewutil.ShapeBackground;

public class GptHomeMenuCell extends UIFrameLayout {
    public GptHomeMenuCell(Context context) {
        super(context);
    }

    public GptHomeMenuCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GptHomeMenuCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIImageView labelImage;
    public UITextView labelText, titleText, valueText;
    /**
     * Marked final so subclasses cannot change the order of the background, inflate and lookup
     * steps.
     */
    @Override public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.qx_table_cell_bg_white);

        // inflate attaches the layout's children to this cell itself, which is why findViewById on
        // this view resolves them in the next block.
        inflate(context, R.layout.gpt_home_menu_cell, this);

        {
            labelText = findViewById(R.id.label_text_view);
            labelImage = findViewById(R.id.label_image_view);

            titleText = findViewById(R.id.cell_title_tv);
            valueText = findViewById(R.id.cell_value_tv);
        }

        {
            float density = context.getResources().getDisplayMetrics().density;

            // 分割线
            UIView splitLine = new UIView(context);
            {
                splitLine.setBackgroundColor(ThemeColors.LIGHT_GRAY);
            }
            {
                // Width -1 is MATCH_PARENT. The height is 0.5dp rounded to the nearest pixel:
                // density 3.0 gives (int)(1.5+0.5)=2 px, and density 2.0 gives (int)1.5=1 px.
                LayoutParams lp = new LayoutParams(-1, (int) (0.5f * density + 0.5f));
                lp.gravity = Gravity.TOP;
                // The divider is added after the inflated content, so it draws on top of that
                // content at the frame's top edge.
                addView(splitLine, lp);
            }
        }
    }

    public void setup(GptInspirationItemBean item) {
        titleText.setText(item.title);
        valueText.setText(item.subtitle);

        // A non-empty icon takes priority over the label.
        if (StringUtils.isNotEmpty(item.icon)) {
            // show icon image
            {
                labelText.setVisibility(GONE);
                labelImage.setVisibility(VISIBLE);
            }
            labelImage.setImage(item.icon);
        }
        else {
            // show label text
            {
                labelText.setVisibility(VISIBLE);
                labelImage.setVisibility(GONE);
            }

            GptTemplateLabelBean label = item.label;
            // With no label, the text view is cleared of text and background color.
            if (label != null) {
                labelText.setText(label.value);
                labelText.setTextColor(item.label.parseTextColor());
                // The background colour goes through the text view's ShapeBackground extension and
                // takes effect only once applyBackground is called.
                ShapeBackground labelBg = labelText.getViewExtension();
                labelBg.setBackgroundColor(item.label.parseBgColor());
                labelBg.applyBackground();
            }
            else {
                // Resetting here stops a previous label's text and colour from staying on the view
                // if setup runs again on the same cell.
                labelText.setText(null);
                ShapeBackground labelBg = labelText.getViewExtension();
                labelBg.setBackgroundColor(Color.TRANSPARENT);
                labelBg.applyBackground();
            }
        }
    }
}
