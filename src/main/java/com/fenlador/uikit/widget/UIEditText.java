/*
 * An AppCompatEditText that can show one trailing icon: either a clear button that empties the
 * text, or an eye toggle that switches the text between masked and plain. init first lets
 * ShapeBackground load its attributes, then reads both switches from XML, keeps at most one icon
 * with the eye taking precedence, and installs it as the end compound drawable. Focus changes show
 * and hide the clear icon. onTouchEvent hit-tests a strip at the end edge and consumes taps on the
 * active icon before normal editing handles them.
 */
package com.fenlador.uikit.widget;

import app.logging.CommonUtils;
import app.logging.StringUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.fenlador.uikit.R;

import app.viewutil.ShapeBackground;


public class UIEditText extends AppCompatEditText {

    /**
     * Returns true for a null view as well as for empty text, so callers can check an optional
     * field in one call.
     */
    public static boolean isEditTextEmpty(EditText edt) {
        return edt == null || StringUtils.isEmpty(edt.getText());
    }

    /**
     * Field initializers run right after the superclass constructor and before init, so this
     * instance exists when init calls loadAttributes on it.
     */
    public final ShapeBackground viewExtension = new ShapeBackground(this);

    public ShapeBackground getViewExtension() {
        return viewExtension;
    }

    public UIEditText(Context context) {
        super(context);
        init(context, null, 0);
    }

    public UIEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public UIEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Defaults to true: a field with no clear attribute still gets the clear icon, unless the eye
     * icon is enabled.
     */
    public boolean clearEnabled = true;
    public Drawable clearDrawable;
    /**
     * Hit rectangle reused on every touch and recomputed each time, so it follows changes in size
     * and layout direction.
     */
    public final Rect clearBounds = new Rect();


    /**
     * 密码显示切换
     */
    public boolean eyeEnabled = false;

    public Drawable eyeDrawable;
    public final Rect eyeBounds = new Rect();
    /**
     * Flipped on each eye tap. When false, the next tap applies HideReturnsTransformationMethod
     * and selects the icon; when true, it applies the password mask and deselects it.
     */
    public boolean passwordVisible = false;

    /**
     * 初始化控件
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 样式
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        viewExtension.loadAttributes(context, attrs, defStyleAttr);

        // Only attributes that are present overwrite the field defaults. This call passes no
        // defStyleAttr, so a default style is not consulted for these two switches.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIEditText);
        if (ta.hasValue(R.styleable.UIEditText_ui_edit_clear_enable)) {
            this.clearEnabled = ta.getBoolean(R.styleable.UIEditText_ui_edit_clear_enable, clearEnabled);
        }

        if (ta.hasValue(R.styleable.UIEditText_ui_edit_eye_enable)) {
            this.eyeEnabled = ta.getBoolean(R.styleable.UIEditText_ui_edit_eye_enable, eyeEnabled);
        }
        ta.recycle();

        // The eye takes precedence: clearEnabled is forced off, so focus changes and touches never
        // show or act on a clear icon.
        if (this.eyeEnabled) {
            clearEnabled = false;

            eyeDrawable = getContext().getDrawable(R.drawable.ui_edit_eye_selector);
            eyeDrawable.setBounds(0, 0, eyeDrawable.getIntrinsicWidth(), eyeDrawable.getIntrinsicHeight());
            setCompoundDrawablesRelative(null, null, eyeDrawable, null);
            int p = CommonUtils.dp2px(getContext(), 8);
            setCompoundDrawablePadding(p);
            // The 8dp end padding is added only when none was set, so end padding given in XML is
            // kept. The clear branch below follows the same rule.
            if (getPaddingEnd() == 0) {
                setPaddingRelative(getPaddingStart(), getPaddingTop(), p, getPaddingBottom());
            }

        } else if (clearEnabled) {
            clearDrawable = getResources().getDrawable(R.drawable.uikit_edit_clear_btn);
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
            setCompoundDrawablesRelative(null, null, clearDrawable, null);
            int p = CommonUtils.dp2px(getContext(), 8);
            setCompoundDrawablePadding(p);

            if (getPaddingEnd() == 0) {
                setPaddingRelative(getPaddingStart(), getPaddingTop(), p, getPaddingBottom());
            }

            // The clear icon starts hidden at runtime and shown in the layout editor; focus
            // decides its visibility after that.
            setClearVisible(isInEditMode());
        }

    }

    public final boolean isTextEmpty() {
        return StringUtils.isEmpty(getText());
    }

    @SuppressLint("SetTextI18n")
    public final String getTextString() {
        // If getText() ever returned null, the concatenation would give the text "null" instead of
        // throwing.
        return getText() + "";
    }

    /**
     * Returns defVal for both null and empty text; otherwise returns the text as a String.
     */
    public final String textOrDefault(String defVal) {
        if (getText() == null) {
            return defVal;
        } else if (StringUtils.isEmpty(getText())) {
            return defVal;
        }
        return getText() + "";
    }

    /**
     * 设置删除按钮是否显示
     *
     * @param visible 是否显示
     */
    @SuppressLint("ObsoleteSdkInt")
    private void setClearVisible(boolean visible) {
        if (clearDrawable == null) {
            return;
        }
        // setVisible only changes the drawable's flag, which onTouchEvent reads. The end slot is
        // also emptied or refilled, so a hidden icon is neither drawn nor given space.
        clearDrawable.setVisible(visible, true);

        setCompoundDrawablesRelative(null, null, clearDrawable.isVisible() ? clearDrawable : null, null);
    }

    /**
     * 焦点监听
     *
     * @param focused   是否被选中
     * @param direction 方向
     * @param bounds    范围
     */
    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect bounds) {
        super.onFocusChanged(focused, direction, bounds);
        // The clear icon is visible only while the field has focus. In eye mode clearEnabled is
        // false, so focus changes leave the icons alone.
        if (clearEnabled) {
            if (focused) {
                setClearVisible(true);
            } else {
                setClearVisible(false);
            }
        }
    }


    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The eye is checked before the clear icon. A touch inside its strip is consumed for every
        // action and never reaches text editing; only ACTION_UP toggles.
        if (eyeEnabled) {
            boolean eyeVisible = eyeEnabled;

            if (eyeEnabled) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The hit area spans from the icon's inner edge to the end edge, over the full
                // height. Example: width 600, icon 48, end padding 24, drawable padding 24 gives
                // left 504.
                boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
                int left = rtl ? 0 : getWidth() - eyeDrawable.getIntrinsicWidth() - getPaddingEnd() - getCompoundDrawablePadding();
                eyeBounds.left = left;
                eyeBounds.top = 0;
                eyeBounds.right = rtl ? eyeDrawable.getIntrinsicWidth() + getPaddingEnd() + getCompoundDrawablePadding() : getWidth();
                eyeBounds.bottom = getHeight();
                eyeVisible = eyeBounds.contains(x, y);
            }

            if (eyeVisible) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // click
                    int selection = Math.max(0, Math.min(getSelectionEnd(), length()));
                    if (passwordVisible) {
                        // 隐藏密码
                        eyeDrawable.setState(new int[]{-android.R.attr.state_selected});
                        setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordVisible = false;
                    } else {
                        // 显示密码
                        eyeDrawable.setState(new int[]{android.R.attr.state_selected});
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        passwordVisible = true;
                    }

                    setSelection(selection, selection);
                }
                return true;
            }
        }

        if (clearEnabled) {
            // The hit test runs only while the icon is shown, so after focus is lost, taps at the
            // end edge go to normal editing.
            boolean clearVisible = clearDrawable != null && clearDrawable.isVisible();

            if (clearVisible) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
                // Uses the same strip as the eye. In RTL it runs from the left edge to the icon's
                // inner edge; for example, icon 48, end padding 24 and drawable padding 24 give
                // right 96.
                int left = rtl ? 0 : getWidth() - clearDrawable.getIntrinsicWidth() - getPaddingEnd() - getCompoundDrawablePadding();
                clearBounds.left = left;
                clearBounds.top = 0;
                clearBounds.right = rtl ? clearDrawable.getIntrinsicWidth() + getPaddingEnd() + getCompoundDrawablePadding() : getWidth();
                clearBounds.bottom = getHeight();
                clearVisible = clearBounds.contains(x, y);
            }

            if (clearVisible) {
                // Every action inside the strip is consumed, but the text is cleared only once, on
                // ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // click
                    if (getText() != null) {
                        getText().clear();
                    }
                }
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

}
