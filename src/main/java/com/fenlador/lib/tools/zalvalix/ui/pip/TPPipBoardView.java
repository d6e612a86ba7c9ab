/*
 * showWindow adds this view to the WindowManager as its own window, and close removes it. The
 * LayoutParams kept on the view carry position and size from one showing to the next. On
 * ACTION_DOWN, onTouchEvent sorts each gesture into a drag or a resize by hit zones. On
 * ACTION_MOVE it rewrites x and y, or width and height, and pushes them with updateViewLayout;
 * ACTION_UP or ACTION_CANCEL clears the mode. When the card carries a rotation, onMeasure swaps
 * the measure specs and onLayout turns the card bounds about the frame center. Touches work only
 * once the view is attached, since the move code casts getLayoutParams to
 * WindowManager.LayoutParams.
 */
package com.fenlador.lib.tools.zalvalix.ui.pip;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPScrollTextView;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.widget.UIImageView;

import zalvalix.pip.BoardClickListener;
import display.ScreenUtils;
import settings.TeleprompterSettings;
import startup.UIInitializer;
import app.logging.CommonUtils;

/**
 * Floating zalvalix added straight to the WindowManager. It is dragged by a strip along the
 * bottom, resized from the bottom-right corner, and its card can be turned 90 degrees.
 */
public class TPPipBoardView extends FrameLayout {
    /**
     * These three values are read once per instance. Field initializers run right after the super
     * constructor, so they are taken before the UIInitializer.init call in the constructor body.
     * statusBarHeight holds the result of getNavigationBarHeight and is subtracted from the
     * vertical limits when dragging and resizing.
     */
    public final int screenWidth = ScreenUtils.getScreenWidth();
    public final int screenHeight = ScreenUtils.getScreenHeight();
    public final int statusBarHeight = CommonUtils.getNavigationBarHeight(UIApplication.getInstance());

    /**
     * Scratch objects reused on every rotated layout pass, so onLayout allocates nothing.
     */
    public final Matrix rotateMatrix = new Matrix();
    public final Rect tmpRect = new Rect();
    public final RectF srcRectF = new RectF();
    public final RectF dstRectF = new RectF();

    public CardView cardView;
    public TPScrollTextView scrollText;

    public UIImageView closeButton;
    public UIImageView minimizeButton;
    public UIImageView moveButton;
    public UIImageView scaleButton;
    public UIImageView settingButton;

    public boolean isLandscape = false;
    /**
     * Drag state. lastTouchX and lastTouchY are raw screen coordinates, because the window moves
     * under the finger and view-local coordinates would shift with it.
     */
    public boolean isDragging = false;
    public int lastTouchX = 0;
    public int lastTouchY = 0;
    public final Rect dragZone = new Rect();

    public final int minWidth;
    public final int minHeight;
    /**
     * Resize state. lastResizeX and lastResizeY are view-local coordinates. The window's top-left
     * corner stays put while it is resized, so local deltas match the finger's motion.
     */
    public boolean isResizing = false;
    public int lastResizeX = 0;
    public int lastResizeY = 0;
    public final Rect resizeZone = new Rect();

    public TPPipBoardView(@NonNull Context context) {
        this(context, null);
    }

    public TPPipBoardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPipBoardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UIInitializer.init(UIApplication.getInstance());
        minWidth = ScreenUtils.dp2px(150);
        minHeight = ScreenUtils.dp2px(150);
        initViews(context);
    }

    private WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void setupContent(String content) {
        scrollText.setText(content);
    }

    /**
     * Inflates the layout into this frame and looks up the child views. The rotate and reset
     * buttons get BoardClickListener with indices 0 and 1. The close, minimize and setting buttons
     * get their listeners from the owner through the setters at the bottom.
     */
    public final void initViews(Context context) {
        View.inflate(context, R.layout.zalvalix_pip_board_view, this);
        cardView = findViewById(R.id.tp_pip_board_card);

        closeButton = findViewById(R.id.tp_pip_close_btn);
        minimizeButton = findViewById(R.id.tp_pip_minimize_btn);
        UIImageView rotateButton = findViewById(R.id.tp_pip_rotate_btn);
        rotateButton.setOnClickListener(new BoardClickListener(this, 0));
        UIImageView resetButton = findViewById(R.id.tp_pip_reset_btn);
        resetButton.setOnClickListener(new BoardClickListener(this, 1));
        moveButton = findViewById(R.id.tp_pip_move_btn);
        scaleButton = findViewById(R.id.tp_pip_scale_btn);
        settingButton = findViewById(R.id.tp_pip_setting_btn);

        scrollText = findViewById(R.id.tp_pip_scroll_tv);
        applySettings(TeleprompterSettings.fromDefaults());
    }

    public final void applySettings(TeleprompterSettings settings) {
        cardView.setCardBackgroundColor(settings.bgColor);
        scrollText.setTextColor(settings.textColor);
        scrollText.setTextSize(settings.textSize);
        scrollText.setSpeed(settings.speed);
    }

    /**
     * Stops scrolling and returns the text to the top before showing. Calling this again without
     * close makes WindowManager.addView throw IllegalStateException, since the view is already
     * added.
     */
    public final void showWindow() {
        scrollText.scroller.setPlaying(false);
        ScrollView scrollView = (ScrollView) scrollText.scroller.scrollViewRef.get();
        if (scrollView != null) scrollView.setScrollY(0);

        WindowManager.LayoutParams params;
        // After a close the view keeps its last WindowManager.LayoutParams, so showing it again
        // reopens it at the last position and size.
        if (getLayoutParams() instanceof WindowManager.LayoutParams) {
            params = (WindowManager.LayoutParams) getLayoutParams();
        } else {
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);

            Point screenSize = new Point();
            getWindowManager().getDefaultDisplay().getSize(screenSize);

            params = new WindowManager.LayoutParams();
            params.width = screenSize.x;
            params.height = screenSize.y;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach what lies behind it.
            // FLAG_NOT_FOCUSABLE keeps key input with the app below.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
            params.gravity = Gravity.START | Gravity.TOP;
            params.format = PixelFormat.TRANSPARENT;
            params.x = 0;
            params.y = ScreenUtils.dp2px(25);
            // Leaves 15 px on each side and keeps a 4:3 shape. On a 1080 px wide display the
            // window is 1050 by 787 px (1050*3/4 = 787.5, truncated) at x = 15.
            params.width = size.x - 30;
            params.height = params.width * 3 / 4;
            params.x = 15;
            params.y = ScreenUtils.dp2px(25);
        }
        getWindowManager().addView(this, params);
    }

    /**
     * Removes the window synchronously, then stops scrolling. If the view is not attached, the
     * WindowManager throws.
     */
    public final void close() {
        getWindowManager().removeViewImmediate(this);
        scrollText.scroller.setPlaying(false);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only a rotation of exactly 0 is laid out normally. Any other value is handled as a 90
        // degree turn.
        if (cardView.getRotation() == 0) {
            super.onLayout(changed, left, top, right, bottom);
        } else {
            float w = right - left;
            float h = bottom - top;
            srcRectF.set(0, 0, w, h);

            float cX = srcRectF.centerX();
            float cY = srcRectF.centerY();
            // Example: a 400 by 300 frame has its center at (200, 150). Turning it 90 degrees
            // about that point gives (50, -50, 350, 350), a card 300 wide and 400 tall. Rotated 90
            // degrees about its own center, that card covers the 400 by 300 frame.
            rotateMatrix.setRotate(90, cX, cY);

            rotateMatrix.mapRect(dstRectF, srcRectF);
            dstRectF.round(tmpRect);
            cardView.layout(tmpRect.left, tmpRect.top, tmpRect.right, tmpRect.bottom);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The card is measured with the width and height specs swapped, and the frame takes the
        // card's height as its width. With exact specs of 400 by 300, a card that fills its specs
        // measures 300 by 400, and the frame measures 400 by 300.
        if (cardView != null && cardView.getRotation() == 90) {
            measureChild(cardView, heightMeasureSpec, widthMeasureSpec);
            int w = View.resolveSize(cardView.getMeasuredHeight(), widthMeasureSpec);
            int h = View.resolveSize(cardView.getMeasuredWidth(), heightMeasureSpec);
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            int startX = (int) event.getX();
            int startY = (int) event.getY();

            // 根据横竖屏设置不同的拖拽检测区域
            if (!isDragging) {
                // The drag zone is rebuilt only while no drag is active. In portrait it spans from
                // the left edge to three quarters of the width, over a bottom strip as tall as the
                // move button plus 30 px. For an 800 by 600 view with a 48 px button, that is (0,
                // 522, 600, 600).
                if (isLandscape) {
                    // 横屏时，检测左侧区域使用逻辑位置
                    dragZone.left = getLeft();
                    dragZone.top = getTop();
                    dragZone.right = getLeft() + CommonUtils.dp2px(getContext(), 44);
                    dragZone.bottom = getBottom() - CommonUtils.dp2px(getContext(), 44);
                } else {
                    // 竖屏时，检测底部区域使用原始位置
                    dragZone.left = 0;
                    dragZone.top = getHeight() - moveButton.getHeight() - 30;
                    dragZone.right = getWidth() * 3 / 4;
                    dragZone.bottom = getHeight();
                }
                // Rect.contains includes the left and top edges but not the right and bottom ones.
                // In that example, x = 600 falls outside the drag zone and lands in the resize
                // zone, which starts there.
                isDragging = dragZone.contains(startX, startY);
            }
            
            if (isDragging) {
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
            } else if (!isResizing) {
                // 根据横竖屏设置不同的调整大小检测区域
                if (isLandscape) {
                    // 横屏时，检测左下区域使用逻辑位置
                    resizeZone.left = getLeft();
                    resizeZone.top = getBottom() - CommonUtils.dp2px(getContext(), 44);
                    resizeZone.right = getLeft() + CommonUtils.dp2px(getContext(), 44);
                    resizeZone.bottom = getBottom();
                } else {
                    // 竖屏时，检测底部区域使用原始位置
                    resizeZone.left = getWidth() * 3 / 4;
                    resizeZone.top = getHeight() - scaleButton.getHeight() - 30;
                    resizeZone.right = getWidth();
                    resizeZone.bottom = getHeight();
                }
                // The resize zone is tested only when no drag started. In portrait it is the strip
                // right of the drag zone; in landscape both zones lie against the left edge, with
                // resize in the bottom 44 dp.
                isResizing = resizeZone.contains(startX, startY);
                if (isResizing) {
                    lastResizeX = startX;
                    lastResizeY = startY;
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            int endX = (int) event.getX();
            int endY = (int) event.getY();
            
            WindowManager.LayoutParams params;
            
            if (isDragging) {
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();

                params = (WindowManager.LayoutParams) getLayoutParams();
                int deltaX = rawX - lastTouchX;
                int deltaY = rawY - lastTouchY;

                // The new position is clamped so the window stays on screen. x stays within 0 and
                // screenWidth minus the window width; y stays within 0 and screenHeight minus
                // statusBarHeight and the window height. With a 1080 px screen and a 1050 px
                // window, x can only move between 0 and 30.
                int newX = params.x + deltaX;
                int newY = params.y + deltaY;
                // 限制在屏幕范围内
                newX = Math.min((screenWidth - getWidth()), Math.max(0, newX));
                newY = Math.min((screenHeight - statusBarHeight - getHeight()), Math.max(0, newY));

                if (params.width < 0) params.width = getWidth();
                params.x = newX;
                params.y = newY;

                getWindowManager().updateViewLayout(this, params);
                lastTouchX = rawX;
                lastTouchY = rawY;
                
            } else if (isResizing) {

                params = (WindowManager.LayoutParams) getLayoutParams();
                int deltaX = endX - lastResizeX;
                int deltaY = endY - lastResizeY;

                // Width and height grow by the finger's travel since the last move. Width is held
                // between minWidth and either the room right of getLeft in a parent View or,
                // without one, screenWidth. Height is held between minHeight and either the parent
                // height below getTop less statusBarHeight, or screenHeight minus 90. Example: a
                // 1050 px window pulled 100 px wider reaches 1150 and is capped at 1080 on a 1080
                // px screen.
                int newWidth = params.width + deltaX;
                int newHeight = params.height + deltaY;

                // 限制最小尺寸和最大尺寸
                newWidth = Math.max(minWidth, newWidth);
                // 限制不能超出父容器宽度
                if (getParent() instanceof View) {
                    View parent = (View) getParent();
                    int maxWidth = parent.getWidth() - getLeft(); // 从当前位置到父容器右边界的距离
                    newWidth = Math.min(newWidth, maxWidth);
                } else {
                    newWidth = Math.min(newWidth, screenWidth);
                }
                newHeight = Math.max(minHeight, newHeight);
                int screenHeightBoty = getParent() instanceof View ? (((View) getParent()).getHeight() - getTop() - statusBarHeight) : (screenHeight - 90);
                newHeight = Math.min(newHeight, screenHeightBoty);

                params.width = newWidth;
                params.height = newHeight;
                getWindowManager().updateViewLayout(this, params);
                lastResizeX = endX;
                lastResizeY = endY;
            }
            
        } else if (action == MotionEvent.ACTION_UP) {
            if (isDragging) {
                isDragging = false;
                lastTouchX = 0;
                lastTouchY = 0;
            } else if (isResizing) {
                isResizing = false;
                lastResizeX = 0;
                lastResizeY = 0;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            if (isDragging) {
                isDragging = false;
                lastTouchX = 0;
                lastTouchY = 0;
            }
            if (isResizing) {
                isResizing = false;
                lastResizeX = 0;
                lastResizeY = 0;
            }
        }
        // The event is consumed while a drag or resize is active. Otherwise super decides; if it
        // returns false for ACTION_DOWN, the rest of that gesture is not delivered to this view.
        return isDragging || isResizing || super.onTouchEvent(event);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setOnMinimizeListener(View.OnClickListener listener) {
        minimizeButton.setOnClickListener(listener);
    }

    public void setOnSettingListener(View.OnClickListener listener) {
        settingButton.setOnClickListener(listener);
    }
}
