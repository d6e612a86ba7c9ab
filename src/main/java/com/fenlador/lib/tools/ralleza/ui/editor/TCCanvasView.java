/*
 * Holds the editor's text boxes and an optional row of three number labels in a FrameLayout whose
 * height is three columns' width at a 1.78 ratio. textBoxes and selectedIndex are shared state:
 * each box stores its own index, which must equal its list position, because the click and delete
 * callbacks find boxes by that index. Clicks and deletions are reported to one
 * OnSelectionChangeListener. setNumberEnable creates or removes the number views as a set, and the
 * number style setters reach only the views that exist when they are called.
 */
package com.fenlador.lib.tools.ralleza.ui.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.tools.ralleza.ui.widget.TCNumberTextView;
import com.fenlador.lib.tools.ralleza.ui.widget.TCTextBox;

import java.util.ArrayList;

import display.ScreenUtils;
import app.logging.CommonUtils;
import app.logging.ListUtils;

public class TCCanvasView extends FrameLayout {
    /**
     * Kept in index order; addTextBox and the delete callback keep each box's index equal to its
     * position.
     */
    public final ArrayList<TCTextBox> textBoxes = new ArrayList<>();
    public OnSelectionChangeListener selectionChangeListener;
    /**
     * Pixel gap between the canvas bottom and the visible band, added to the number views' bottom
     * margin; it is estimated from the screen width at construction and recomputed from the view
     * width in onLayout.
     */
    public int numberBottomSpacing = 0;
    public boolean numberEnabled = false;
    public final ArrayList<TCNumberTextView> numberViews = new ArrayList<>();
    /**
     * NO_SELECTION_INDEX (-1) when nothing is selected, otherwise a position in textBoxes.
     */
    public int selectedIndex = NO_SELECTION_INDEX;
    private static final int NO_SELECTION_INDEX = -1;

    public TCCanvasView(@NonNull Context context) {
        super(context);
        computeNumberSpacing();
    }

    public TCCanvasView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        computeNumberSpacing();
    }

    public TCCanvasView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        computeNumberSpacing();
    }

    /**
     * A 1080 px screen gives columns of 360, a height of 640.8 and (640.8 - 482.4) * 0.5 = 79.2,
     * stored as 79.
     */
    public final void computeNumberSpacing() {
        float boxWidth = ScreenUtils.getScreenWidth() / 3F;
        float boxHeight = boxWidth * 1.78F;
        // half of the space left above and below the visible 1.34 box
        int boxTopSpacing = (int) ((boxHeight - 1.34F * boxWidth) * 0.5F);
        numberBottomSpacing = boxTopSpacing;
    }

    public final void addTextBox() {
        TCTextBox textBox = new TCTextBox(getContext());
        LayoutParams params = generateDefaultLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        addView(textBox, params);
        // Deleting a box removes its view and its list entry, then clears the selection even if
        // another box was selected.
        textBox.setOnDeleteListener((box, index) -> {
            removeView(box);
            this.textBoxes.remove(index);
            // The boxes after the removed one move down a place, so their indexes follow.
            for (int i = index; i < this.textBoxes.size(); i++) {
                this.textBoxes.get(i).setIndex(i);
            }
            this.selectedIndex = NO_SELECTION_INDEX;
            if (this.selectionChangeListener != null) {
                this.selectionChangeListener.onSelectionChanged(this);
            }
        });
        // Clicks go through selectTextBox, so clicking the selected box again deselects it; the
        // listener is told in both cases.
        textBox.setOnClickListener(view -> {
            selectTextBox(textBox.getIndex());
            if (this.selectionChangeListener != null) {
                this.selectionChangeListener.onSelectionChanged(this);
            }
        });
        // The index is the list size before adding, so it equals the new position. Selecting it
        // deselects any earlier box, and unlike a click this is not reported to the listener.
        int num = this.textBoxes.size();
        textBox.setIndex(num);
        this.textBoxes.add(textBox);
        selectTextBox(textBox.getIndex());
    }

    /**
     * Toggles: the current index deselects, any other index moves the selection. The index must be
     * a valid position, or ArrayList.get throws.
     */
    public final void selectTextBox(int index) {
        if (this.selectedIndex == index) {
            this.textBoxes.get(index).setSelected(false);
            this.selectedIndex = NO_SELECTION_INDEX;
        } else {
            if (this.selectedIndex != NO_SELECTION_INDEX) {
                this.textBoxes.get(this.selectedIndex).setSelected(false);
            }
            this.selectedIndex = index;
            TCTextBox textBox = this.textBoxes.get(index);
            textBox.setSelected(true);
        }
    }

    @Nullable
    public TCTextBox getSelectedTextBox() {
        return (TCTextBox) ListUtils.getOrNull(this.selectedIndex, this.textBoxes);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int boxWidth = getWidth() / 3;
        // Width 1080 gives 360 * 0.44 * 0.5 = 79.2, stored as 79; existing number views keep their
        // margin until setNumberBottomSpacing runs.
        int boxTopSpacing = (int) (boxWidth * (1.78F - 1.34F) * 0.5F);
        this.numberBottomSpacing = boxTopSpacing;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int singleBoxWidth = width / 3;
        // The height spec is ignored: width 1080 gives 360 per column and 640.8, truncated to 640.
        int singleBoxHeight = (int) (singleBoxWidth * 1.78F);
        setMeasuredDimension(width, singleBoxHeight);
    }

    public void setNumberBottomSpacing(int bottomSpacing) {
        for (TextView view : this.numberViews) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            // bottomSpacing is in dp; the canvas spacing is already in pixels.
            lp.bottomMargin = ScreenUtils.dpToPx(bottomSpacing) + this.numberBottomSpacing;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Returns early when the state is unchanged, so enabling twice never adds a second row. Sizes
     * come from getWidth(), which is 0 before layout.
     */
    public void setNumberEnable(boolean enable) {
        if (this.numberEnabled == enable) {
            return;
        }
        this.numberEnabled = enable;
        if (enable) {
            float boxWidth = getWidth() / 3.0F;
            for (int i = 0; i < 3; i++) {
                TCNumberTextView numberView = new TCNumberTextView(getContext());
                numberView.setTextColor(Color.WHITE);
                numberView.setTextSize(20F);
                numberView.setTypeface(Typeface.DEFAULT_BOLD);
                // Labels run 3, 2, 1 from left to right.
                numberView.setText(String.valueOf(3 - i));
                numberView.setGravity(Gravity.CENTER_HORIZONTAL);
                LayoutParams lp = generateDefaultLayoutParams();
                lp.width = getWidth() / 3;
                lp.height = LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = ScreenUtils.dpToPx(15) + this.numberBottomSpacing;
                addView(numberView, lp);
                // Width 1080 puts the centres at 180, 540 and 900.
                numberView.setCenterX((int) ((i + 0.5F) * boxWidth));
                this.numberViews.add(numberView);
            }
        } else {
            for (TextView number : this.numberViews) {
                removeView(number);
            }
            this.numberViews.clear();
        }
    }

    public void setNumberTextColor(int color) {
        for (TCNumberTextView number : this.numberViews) {
            number.setFillColor(color);
        }
    }

    public void setNumberStrokeColor(int strokeColor) {
        for (TCNumberTextView number : this.numberViews) {
            number.setStrokeColor(strokeColor);
        }
    }

    public void setNumberStrokeWidth(int strokeWidth) {
        // Converts dp to pixels once for all views.
        int size = CommonUtils.dp2px(getContext(), strokeWidth);
        for (TCNumberTextView number : this.numberViews) {
            number.setStrokeWidth(size);
        }
    }

    public void setNumberTextTypeface(Typeface typeface) {
        for (TCNumberTextView number : this.numberViews) {
            number.setTypeface(typeface);
        }
    }

    public void setNumberTextSize(int textSize) {
        for (TCNumberTextView number : this.numberViews) {
            number.setTextSize(textSize);
        }
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener selectionChangeListener) {
        this.selectionChangeListener = selectionChangeListener;
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged(TCCanvasView canvasView);
    }
}
