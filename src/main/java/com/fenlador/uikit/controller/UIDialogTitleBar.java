/*
 * Dialog title bar that, in init, inflates ui_dialog_title_bar with a title, a close icon and a
 * done button that is hidden by default, then applies the UIDialogTitleBar styled attributes. Each
 * attribute is applied only when it is present, so otherwise the values from the inflated layout
 * stand. Both buttons get a UIDialogTitleBarClickListener built with this bar, using 0 for close
 * and 1 for done. setOnCloseListener and setOnDoneListener only store listeners in the public
 * closeListener and doneListener fields.
 */
package com.fenlador.uikit.controller;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.logging.CommonUtils;

import com.fenlador.uikit.R;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.fenlador.uikit.widget.UIImageView;
import com.fenlador.uikit.widget.UITextView;

/**
 * 自定义的带有关闭按钮的标题栏View
 */
public class UIDialogTitleBar extends UIFrameLayout {
    /**
     * Looked up in init; the positioning helpers cast its layout params to
     * RelativeLayout.LayoutParams, so the layout must place it directly inside a RelativeLayout.
     */
    public UIImageView closeBtn;
    public UITextView titleTv;
    public UITextView doneBtn;
    /**
     * Assigned only by the setters below; the handlers attached to the buttons in init are
     * separate objects.
     */
    public View.OnClickListener closeListener;
    public View.OnClickListener doneListener;

    public UIDialogTitleBar(Context context) {
        super(context);
    }

    /**
     * Pins the close icon to the start or the end of its parent with a 12dp margin on that side,
     * removing the opposite rule and margin so the two alignments never apply together;
     * setLayoutParams applies the changed params.
     */
    private void setCloseBtnPosition(boolean isLeft) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
        if (isLeft) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_START);
            lp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            lp.leftMargin = CommonUtils.getSpacing12dp(getContext());
            lp.rightMargin = 0;
            closeBtn.setLayoutParams(lp);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            lp.removeRule(RelativeLayout.ALIGN_PARENT_START);
            lp.leftMargin = 0;
            lp.rightMargin = CommonUtils.getSpacing12dp(getContext());
            closeBtn.setLayoutParams(lp);
        }
    }

    /**
     * Same placement logic as setCloseBtnPosition, applied to the done button, which likewise
     * needs a RelativeLayout parent.
     */
    private void setDoneBtnPosition(boolean isLeft) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) doneBtn.getLayoutParams();
        if (isLeft) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_START);
            lp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            lp.leftMargin = CommonUtils.getSpacing12dp(getContext());
            lp.rightMargin = 0;
            doneBtn.setLayoutParams(lp);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            lp.removeRule(RelativeLayout.ALIGN_PARENT_START);
            lp.leftMargin = 0;
            lp.rightMargin = CommonUtils.getSpacing12dp(getContext());
            doneBtn.setLayoutParams(lp);
        }
    }

    @Override
    public final void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);
        // Minimum height of 44dp, converted to pixels for the current display.
        setMinimumHeight(CommonUtils.dp2px(context, 44));
        // Inflation must come before the findViewById calls below, which look up children added by
        // this layout.
        inflate(context, R.layout.ui_dialog_title_bar, this);
        titleTv = findViewById(R.id.ui_title_bar_title_tv);
        closeBtn = findViewById(R.id.ui_title_bar_close_tv);
        // The same listener class serves both buttons, built with 0 here and 1 for the done
        // button.
        closeBtn.setOnClickListener(new UIDialogTitleBarClickListener(this, 0));
        doneBtn = findViewById(R.id.ui_title_bar_done_tv);
        doneBtn.setVisibility(View.GONE); // 默认隐藏确认按钮
        doneBtn.setOnClickListener(new UIDialogTitleBarClickListener(this, 1));

        // Resolves values from the XML attrs and from the defStyleAttr style; the array is
        // recycled at the end of init.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIDialogTitleBar, defStyleAttr, 0);

        // 关闭按钮位置 靠左
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_close_align_left)) {
            boolean isLeft = typedArray.getBoolean(R.styleable.UIDialogTitleBar_ui_dialog_close_align_left, false);
            setCloseBtnPosition(isLeft);
        }

        // 关闭按钮位置 靠右
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_close_align_right)) {
            // Read after the left attribute, so when both are set this call decides; for example
            // align_left=true with align_right=true ends at the end edge, and align_right=false
            // alone puts the icon at the start.
            boolean isRight = typedArray.getBoolean(R.styleable.UIDialogTitleBar_ui_dialog_close_align_right, true);
            setCloseBtnPosition(!isRight);
        }

        // close icon
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_close_drawable)) {
            Drawable drawable = typedArray.getDrawable(R.styleable.UIDialogTitleBar_ui_dialog_close_drawable);
            // A null drawable leaves the icon from the layout in place.
            if (drawable != null) {
                closeBtn.setImageDrawable(drawable);
            }
        }

        // 是否显示保存按钮，默认不显示
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_done_enable)) {
            // An explicit true shows the done button; false keeps it GONE, as it already is.
            boolean enable = typedArray.getBoolean(R.styleable.UIDialogTitleBar_ui_dialog_done_enable, false);
            doneBtn.setVisibility(enable ? View.VISIBLE : View.GONE);
        }

        // 保存按钮文字
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_done_text)) {
            CharSequence value = typedArray.getText(R.styleable.UIDialogTitleBar_ui_dialog_done_text);
            doneBtn.setText(value);
        }

        // 保存按钮文字颜色
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_done_text_color)) {
            ColorStateList colorValue = typedArray.getColorStateList(R.styleable.UIDialogTitleBar_ui_dialog_done_text_color);
            doneBtn.setTextColor(colorValue);
        }

        // 保存按钮文字大小
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_done_text_size)) {
            // The dimension comes back already in pixels, hence COMPLEX_UNIT_PX below; a value
            // that resolves to 0 is ignored and the layout size is kept.
            int fontSize = typedArray.getDimensionPixelSize(R.styleable.UIDialogTitleBar_ui_dialog_done_text_size, 0);
            if (fontSize > 0) {
                doneBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            }
        }

        // 保存按钮位置 靠左
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_done_align_left)) {
            boolean isLeft = typedArray.getBoolean(R.styleable.UIDialogTitleBar_ui_dialog_done_align_left, false);
            setDoneBtnPosition(isLeft);
        }

        // 保存按钮位置 靠右
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_done_align_right)) {
            // As with the close button, the right-alignment attribute is read last and overrides
            // the left one when both are set.
            boolean isRight = typedArray.getBoolean(R.styleable.UIDialogTitleBar_ui_dialog_done_align_right, true);
            setDoneBtnPosition(!isRight);
        }

        // title text
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_title)) {
            CharSequence value = typedArray.getText(R.styleable.UIDialogTitleBar_ui_dialog_title);
            titleTv.setText(value);
        }

        // title text color
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_title_color)) {
            ColorStateList colorValue = typedArray.getColorStateList(R.styleable.UIDialogTitleBar_ui_dialog_title_color);
            titleTv.setTextColor(colorValue);
        }

        // title text size
        if (typedArray.hasValue(R.styleable.UIDialogTitleBar_ui_dialog_title_size)) {
            // Same pixel handling as the done-button size: only positive sizes are applied.
            int fontSize = typedArray.getDimensionPixelSize(R.styleable.UIDialogTitleBar_ui_dialog_title_size, 0);
            if (fontSize > 0) {
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            }
        }

        // Returns the styled attribute array once every attribute has been read; no attribute may
        // be read after this.
        typedArray.recycle();
    }

    /**
     * 设置关闭按钮的点击监听器
     *
     * @param onCloseListener 关闭按钮监听器
     */
    public void setOnCloseListener(OnClickListener onCloseListener) {
        // Only stores the listener; it does not replace the click handler attached to closeBtn in
        // init.
        closeListener = onCloseListener;
    }

    /**
     * 设置确认按钮的点击监听器
     *
     * @param onDoneListener 确认按钮监听器
     */
    public void setOnDoneListener(OnClickListener onDoneListener) {
        // Only stores the listener; it neither replaces doneBtn's click handler nor makes the
        // hidden button visible.
        doneListener = onDoneListener;
    }

    /**
     * Android uses this two-argument form when the bar is inflated from XML, which is where the
     * styled attributes come from.
     */
    public UIDialogTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UIDialogTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
