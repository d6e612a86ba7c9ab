/*
 * Inflates a placeholder holding an empty-state text view and a loading indicator. Both start
 * hidden, except that the text stays visible in the layout editor. XML attributes set the text and
 * its top drawable. After inflation the layout finds UIRecyclerView children, either direct or one
 * level inside a child ViewGroup, and registers itself with them. The list then drives the public
 * text and loading views through the setters here and through its own loading and empty methods.
 */
package com.fenlador.uikit.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.uikit.R;
import com.fenlador.uikit.widget.UIActivityIndicatorView;

public class UIEmptyLayout extends FrameLayout {

    public TextView emptyTextView;
    public UIActivityIndicatorView loadingView;

    public UIEmptyLayout(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public UIEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public UIEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Called from every constructor. The one-argument form passes null attrs, so only the defaults
     * apply.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.ui_empty_layout, this);
        emptyTextView = findViewById(R.id.ui_empty_layout_text_view);
        loadingView = findViewById(R.id.ui_empty_layout_loading_view);
        loadingView.setVisibility(GONE);
        if (!isInEditMode())
            emptyTextView.setVisibility(GONE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIEmptyLayout, defStyleAttr, 0);
        if (a.hasValue(R.styleable.UIEmptyLayout_ui_empty_text)){
            CharSequence text = a.getText(R.styleable.UIEmptyLayout_ui_empty_text);
            emptyTextView.setText(text);
        }
        // An image attribute that resolves to no drawable clears all compound drawables instead.
        if (a.hasValue(R.styleable.UIEmptyLayout_ui_empty_image)){
            Drawable dr = a.getDrawable(R.styleable.UIEmptyLayout_ui_empty_image);
            if (dr != null){
                emptyTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, dr, null, null);
            }else
                emptyTextView.setCompoundDrawablesRelative(null, null, null, null);
        }
        // A false visible flag removes the drawable even when ui_empty_image supplied one, because
        // this check runs after that one.
        if (a.hasValue(R.styleable.UIEmptyLayout_ui_empty_image_visible)){
            boolean value = a.getBoolean(R.styleable.UIEmptyLayout_ui_empty_image_visible, true);
            if (!value){
                emptyTextView.setCompoundDrawablesRelative(null, null, null, null);
            }
        }
        a.recycle();
    }

    @Override
    public final void onFinishInflate() {
        // Children exist only once inflation finishes, so the search runs here. It goes two levels
        // deep, and a UIRecyclerView nested further down is not linked.
        super.onFinishInflate();
        // 为里面的RecyclerView设置link
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof UIRecyclerView) {
                ((UIRecyclerView) childAt).setEmptyLayout(this);
            } else if (childAt instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) childAt).getChildCount(); j++) {
                    View inchildAt = ((ViewGroup) childAt).getChildAt(j);
                    if (inchildAt instanceof UIRecyclerView) {
                        ((UIRecyclerView) inchildAt).setEmptyLayout(this);
                    }
                }
            }
        }
    }


    public void setEmptyImage(int resId) {
        emptyTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setEmptyText(CharSequence text) {
        emptyTextView.setText(text);
    }

    /**
     * Only the text view is shown or hidden; the loading indicator is controlled separately
     * through loadingView.
     */
    public void setEmptyViewVisible(boolean visible) {
        emptyTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLoadingViewTintColor(@ColorInt int color) {
        loadingView.setIndicatorColor(color);
    }
}
