/*
 * Two-tab switcher. init sets horizontal orientation, inflates the two tab views, gives each a
 * click listener carrying its index 0 or 1, selects tab 0 and then applies optional titles from
 * XML. Selection state lives in selectedTab. updateSelection marks tab 0 selected, switches the
 * background to the left-rounded drawable and notifies tabSelectListener, but only when
 * selectedTab is not already 0.
 */
package com.fenlador.lib.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenlador.lib.common.R;
import com.fenlador.uikit.widget.UITextView;

public class QXTwosTabLayout extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelected(int tab);
    }

    public static final int DEFAULT_TAB = 0;

    /**
     * Starts at -1, which matches no tab, so the first updateSelection call from init does the
     * selection work.
     */
    public int selectedTab = -1;

    public UITextView tab1View;
    public UITextView tab2View;

    public OnTabSelectListener tabSelectListener;

    public QXTwosTabLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public QXTwosTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public QXTwosTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {

        setOrientation(HORIZONTAL);

        // Orientation is set before inflating so the two tabs are laid out side by side.
        inflate(context, R.layout.qx_tablayout_twos, this);

        tab1View = findViewById(R.id.twos_tab1);
        tab2View = findViewById(R.id.twos_tab2);

        // 设置选中标记
        tab1View.setOnClickListener(new TabSelectClickListener(this, 0));
        tab2View.setOnClickListener(new TabSelectClickListener(this, 1));
        // This runs during construction, while tabSelectListener is still null, so the first
        // selection notifies nobody; a listener set later is not told about tab 0.
        updateSelection();

        {
            // Titles from XML are applied after selection and replace the layout's text only when
            // the attribute is present.
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QXTwosTabLayout, defStyleAttr, 0);
            if (a.hasValue(R.styleable.QXTwosTabLayout_qx_tab_title_1)) {
                CharSequence tab1Title = a.getText(R.styleable.QXTwosTabLayout_qx_tab_title_1);
                tab1View.setText(tab1Title);
            }
            if (a.hasValue(R.styleable.QXTwosTabLayout_qx_tab_title_2)) {
                CharSequence tab2Title = a.getText(R.styleable.QXTwosTabLayout_qx_tab_title_2);
                tab2View.setText(tab2Title);
            }
            a.recycle();
        }
    }

    public final void updateSelection() {
        // Worked case: with selectedTab at -1 the check passes, tab1 becomes selected and
        // selectedTab becomes 0; a second call then returns here at once.
        if (selectedTab == DEFAULT_TAB) {
            // 当前选择和默认一样，不必再执行选择动作了
            return;
        }
        tab1View.setSelected(true);
        tab2View.setSelected(false);
        setBackgroundResource(R.drawable.qx_round_tab_bg_left);
        // 修改当前的选择索引
        selectedTab = DEFAULT_TAB;

        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(DEFAULT_TAB);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }
}
