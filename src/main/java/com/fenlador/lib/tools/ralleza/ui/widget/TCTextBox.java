/*
 * Movable, resizable caption box: a stroke text view with a selection overlay, a delete button and
 * a scale handle. On a selected box, a drag that starts on the handle rescales the text, and a
 * drag inside the inner area moves the box by rewriting its FrameLayout margins. Both are clamped
 * to the screen width and a derived height. onInterceptTouchEvent records the down point and takes
 * over while scaling. onTouchEvent runs the move/scale states and clears them on up or cancel.
 */
package com.fenlador.lib.tools.ralleza.ui.widget;

import app.logging.StringUtils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.widget.UIStrokeTextView;

import app.account.listener.ActionClickListener;
import display.ScreenUtils;

public class TCTextBox extends ConstraintLayout {
    public UIStrokeTextView strokeTextView;
    public FrameLayout overlayView;
    public ImageView deleteButton;
    public ImageView scaleButton;
    public OnDeleteListener onDeleteListener;
    public int index = 0;
    public Typeface typeface = Typeface.DEFAULT;

    public int screenWidth = ScreenUtils.getScreenWidth();
    public int screenHeight = ScreenUtils.getScreenHeight();
    public final int minWidth = ScreenUtils.dp2px(10);
    public final int minHeight = ScreenUtils.dp2px(10);

    public boolean moving = false;
    public int downX = 0;
    public int downY = 0;
    public final Rect dragArea = new Rect();

    public boolean scaling = false;
    public int lastX = 0;
    public int lastY = 0;
    public final Rect scaleArea = new Rect();
    /**
     * Current text size in pixels. setTextSize resets it, and each scale step multiplies it.
     */
    public float textSize = ScreenUtils.dp2px(15);
    public int touchSlop = 3;

    public TCTextBox(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TCTextBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TCTextBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        inflate(context, R.layout.tc_editor_text_box2, this);

        deleteButton = findViewById(R.id.tc_textbox_delete_btn);
        deleteButton.setOnClickListener(new ActionClickListener(this, 18));

        scaleButton = findViewById(R.id.tc_textbox_scale_btn);
        // The handle stays disabled. Scaling is started by hit-testing its bounds in onTouchEvent.
        scaleButton.setEnabled(false);

        strokeTextView = findViewById(R.id.tc_textbox_stroke_tv);
        strokeTextView.setHintTextColor(0xffffffff);
        overlayView = findViewById(R.id.tc_textbox_overlay);
        setTextSize(20);

        screenWidth = ScreenUtils.getScreenWidth();
        // Integer division runs first: a width of 1080 gives 360 * 1.78 = 640.8, rounded to 641.
        // This caps both the scaled height and the vertical move range.
        screenHeight = (int) ((screenWidth / 3 * 1.78f) + 0.5f);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public int getIndex() {
        return index;
    }

    public CharSequence getText() {
        return strokeTextView.getText();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The down point is captured here too, because a child may consume the down and
        // onTouchEvent would then miss it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();
            lastX = downX;
            lastY = downY;
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of the children.
        if (scaling) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean consumed = false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
            lastX = downX;
            lastY = downY;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The handle's bounds are widened by 8 raw pixels on each side, and scaling starts
            // only on a selected box.
            if (!scaling) {
                int slop = 8;
                scaleArea.left = scaleButton.getLeft() - slop;
                scaleArea.top = scaleButton.getTop() - slop;
                scaleArea.right = scaleButton.getRight() + slop;
                scaleArea.bottom = scaleButton.getBottom() + slop;
                if (scaleArea.contains(x, y) && isSelected()) {
                    scaling = true;
                    lastX = x;
                    lastY = y;
                }
            }

            if (scaling) {
                // The deltas are measured from the previous move, because lastX and lastY advance
                // each step. The would-be size is clamped between the 10dp minimum and the
                // screen-derived bounds.
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                int newWidth = getWidth() + deltaX;
                int newHeight = getHeight() + deltaY;
                newWidth = Math.max(minWidth, newWidth);
                newWidth = Math.min(newWidth, 0 + screenWidth);
                newHeight = Math.max(minHeight, newHeight);
                newHeight = Math.min(newHeight, 0 + screenHeight);

                // The smaller ratio is applied to the text size. For a 200x100 box dragged by (20,
                // 5), the ratios are 1.1 and 1.05, so the text grows by 1.05. The box itself is
                // not resized here.
                float v1 = (float) newWidth / (float) getWidth();
                float v2 = (float) newHeight / (float) getHeight();

                float realScale = Math.min(v1, v2);
                textSize = textSize * realScale;
                strokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                lastX = x;
                lastY = y;
            } else {

                if (!moving) {
                    // A move must start inside the box inset by 8dp, on a selected box, and past
                    // the touch slop, so touches in the outer band do not start a move.
                    int slop = ScreenUtils.dp2px(8);
                    dragArea.left = slop;
                    dragArea.top = slop;
                    dragArea.right = getWidth() - slop;
                    dragArea.bottom = getHeight() - slop;
                    int deltaX = Math.abs(x - downX);
                    int deltaY = Math.abs(y - downY);
                    if (dragArea.contains(x, y) && isSelected() && (deltaX > touchSlop || deltaY > touchSlop)) {
                        moving = true;
                        downX = x;
                        downY = y;
                    }
                }

                if (moving) {
                    // downX and downY are not advanced while moving. Event coordinates are local
                    // to this view, which follows the finger, so the offset from the grab point is
                    // this event's displacement.
                    int deltaX = x - downX;
                    int deltaY = y - downY;
                    int newLeft = getLeft() + deltaX;
                    int newTop = getTop() + deltaY;
                    int disableTop = screenHeight - getHeight();
                    // Left is clamped to [0, screenWidth - width] and top to [0, screenHeight -
                    // height]. If the box is bigger than that area, the upper bound wins for left
                    // and zero wins for top.
                    newLeft = Math.min(screenWidth - getWidth(), Math.max(0, newLeft));
                    newTop = Math.max(0, Math.min(newTop, disableTop));

                    // The cast requires the parent to be a FrameLayout. Gravity is cleared so that
                    // the margins alone place the box.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    layoutParams.gravity = Gravity.NO_GRAVITY;
                    layoutParams.leftMargin = newLeft;
                    layoutParams.topMargin = newTop;
                    layoutParams.rightMargin = 0;
                    layoutParams.bottomMargin = 0;
                    setLayoutParams(layoutParams);

                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Ending a move or scale consumes the up, so it is not handled as a click on the box.
            if (moving) {
                consumed = true;
                moving = false;
                downX = 0;
                downY = 0;
            } else if (scaling) {
                consumed = true;
                scaling = false;
                lastX = 0;
                lastY = 0;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (moving) {
                moving = false;
                downX = 0;
                downY = 0;
            }
            if (scaling) {
                scaling = false;
                lastX = 0;
                lastY = 0;
            }
        }

        // While a move or scale is active, every event stays here. Otherwise the default
        // ConstraintLayout handling runs.
        if (moving || scaling || consumed) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLineSpacing(int spacing) {
        // Non-positive spacing is ignored and the current spacing stays. The value is added in
        // pixels with a multiplier of 1.
        if (spacing > 0) {
            strokeTextView.setLineSpacing(spacing, 1.0f);
        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection toggles the overlay and buttons, and it also gates the start of a move or
        // scale in onTouchEvent.
        super.setSelected(selected);

        if (selected) {
            overlayView.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            scaleButton.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            scaleButton.setVisibility(View.GONE);
        }
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        strokeTextView.setStrokeColor(strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        strokeTextView.setStrokeWidth(ScreenUtils.dp2px(strokeWidth));
    }

    public void setText(CharSequence text) {
        // Empty text shows a fixed placeholder string instead. Only the non-empty branch forces
        // the inner view to relayout and redraw.
        if (StringUtils.isEmpty(text)) {
            strokeTextView.setText("请输入标题");
        } else {
            strokeTextView.setText(text);
            strokeTextView.requestLayout();
            strokeTextView.invalidate();
        }
        this.requestLayout();
        this.invalidate();
    }

    public void setTextColor(@ColorInt int textColor) {
        strokeTextView.setFillColor(textColor);
    }

    public void setTextGravity(int gravity) {
        if (gravity != Gravity.NO_GRAVITY) {
            strokeTextView.setGravity(gravity);
        }
    }

    public void setTextSize(int sizeDP) {
        // Converts with sp2px and stores the pixel size, which later scaling multiplies from.
        textSize = ScreenUtils.sp2px(getContext(), sizeDP);
        strokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTypeface(Typeface typeface) {
        // Null falls back to Typeface.DEFAULT, and an equal typeface returns early without
        // touching the text view.
        if (null == typeface) {
            typeface = Typeface.DEFAULT;
        }
        if (this.typeface.equals(typeface)) {
            return;
        }
        this.typeface = typeface;
        strokeTextView.setTypeface(typeface);
    }

    public void setVertical(boolean vertical) {
        strokeTextView.setVertical(vertical);
    }

    public interface OnDeleteListener {
        void onDelete(TCTextBox tcTextBox, int index);
    }
}
