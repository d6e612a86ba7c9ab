/*
 * Builds and shows a confirmation dialog from a title, a message and a list of actions. Callers
 * either use the static show helpers, which create the dialog, add one action and show it, or
 * build the dialog themselves and call addAction before it is first shown. onCreate reads title,
 * message, messageGravity and actions to build the view. It inflates the layout, hides an empty
 * title or message, and inflates one button per action with a corner mask chosen by position. Each
 * action is stored as its button's tag, and the window is sized to full width.
 */
package com.fenlador.uikit.controller;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.callback2.ActionDispatcher;
import app.account.listener.ActionClickListener;
import app.logging.StringUtils;

import com.fenlador.uikit.R;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.widget.UITextView;

import java.util.ArrayList;

/**
 * 用于确认信息的弹窗
 */
public final class UIAlertDialog extends AppCompatDialog {

    public static final int DEFAULT_FLAGS = 0;

    // < editor-fold desc="Public Methods"
    public static void show(Context context, String title, String message, UIAlertDialog$ActionHandler handler) {
        // Wraps the handler in a single action with the fixed confirm label, so the dialog shows
        // exactly one button.
        UIAlertDialog.show(context, title, message, new AlertDialogAction("好的", handler));
    }

    public static void showMessage(Context context, String message, ActionDispatcher actionDispatcher) {
        // Passes a null title, so onCreate hides the title view and only the message and one
        // button appear.
        UIAlertDialog.show(context, null, message, new AlertDialogAction("好的", actionDispatcher));
    }

    /**
     * The action list is filled before show() so that onCreate sees it. The dialog is returned
     * already showing, so the caller can dismiss it later.
     */
    public static UIAlertDialog show(Context context, String title, String message,
                                            AlertDialogAction action) {
        UIAlertDialog outIssueDialog = new UIAlertDialog(context, title, message);
        outIssueDialog.addAction(action);
        outIssueDialog.show();
        return outIssueDialog;
    }

    public static AlertDialogAction createAction(String title, UIAlertDialog$ActionHandler handler) {
        AlertDialogAction action = new AlertDialogAction(title, handler);
        // Colors the action with the system red from the application resources. This relies on
        // UIApplication.getInstance() returning an instance.
        action.textColor = UIApplication.getInstance().getResources().getColor(R.color.ui_system_red);
        return action;
    }
    // </editor-fold>

    public String title;
    public String message;

    /**
     * Applied to the message view only when a message is present.
     */
    public int messageGravity = Gravity.CENTER_HORIZONTAL;

    /**
     * Read in order by onCreate, so the first action becomes the first button. Buttons are built
     * only in onCreate, so actions added after the dialog has been created do not appear.
     */
    public final ArrayList<AlertDialogAction> actions = new ArrayList<>();

    public TextView titleView;

    public LinearLayout actionGroup;

    public TextView messageView;

    public UIAlertDialog(Context context) {
        super(context, 0);
    }

    public UIAlertDialog(Context context, String title, String message) {
        super(context, 0);
        this.title = title;
        this.message = message;
    }

    public final void addAction(AlertDialogAction action) {
        actions.add(action);
    }

    public final void addCancelAction() {
        // Adds the shared static CANCEL instance. Every dialog reuses this same object, so its
        // public textColor field is shared by all of them too.
        addAction(AlertDialogAction.CANCEL);
    }

    public View contentView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        contentView = inflater.inflate(R.layout.ui_alert_dialog, null);

        titleView = contentView.findViewById(R.id.ui_alert_dialog_title_tv);
        messageView = contentView.findViewById(R.id.ui_alert_dialog_message_tv);
        actionGroup = contentView.findViewById(R.id.ui_alert_dialog_action_group);

        // When StringUtils.isEmpty treats the title as empty, the title view is set to GONE, so it
        // takes no space instead of leaving a blank line.
        if (StringUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(this.title);
            titleView.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setGravity(messageGravity);
        }

        // With no actions, the button group keeps whatever the layout defines. Otherwise its
        // existing children are cleared and one button is built for each action.
        if (actions.size() != 0) {
            actionGroup.removeAllViews();

            final int buttonSize = actions.size();
            for (int i = 0, size = buttonSize; i < size; ++i) {
                final AlertDialogAction action = actions.get(i);
                // Inflated against actionGroup with attachToRoot false so the group's layout
                // params apply, then added explicitly below. The cast requires the root of the
                // action layout to be a UITextView.
                UITextView actionView = (UITextView)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.ui_alert_dialog_action, actionGroup, false);

                // 按位置设置按钮背景的圆角
                if (i == 0 && size == 1) {
                    // The mask depends on position: a lone button gets 12, the first of several
                    // gets 8, the last of several gets 4, and any middle button gets 0. For
                    // example, three actions get masks 8, 0 and 4.
                    actionView.getViewExtension().setCornerMask(12);
                } else if (i == 0 && size > 1) {
                    actionView.getViewExtension().setCornerMask(8);
                } else if (i == size - 1 &&  size > 1) {
                    actionView.getViewExtension().setCornerMask(4);
                } else {
                    actionView.getViewExtension().setCornerMask(0);
                }

                // Called after the mask is set so the background is built with the chosen corners.
                actionView.getViewExtension().applyBackground();

                actionGroup.addView(actionView);

                actionView.setText(action.title);
                if (action.textColor != 0) {
                    actionView.setTextColor(action.textColor);
                }
                // The action rides on the view as its tag; the click listener itself is given only
                // the dialog and a fixed code.
                actionView.setTag(action);
                actionView.setOnClickListener(new ActionClickListener(UIAlertDialog.this, 27));
            }
        }

        // Set only after every button is built, so the content view is complete when it is
        // attached.
        setContentView(contentView);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Replaces the window's default background with a fully transparent one, so only the
            // inflated layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width and content height, centered by the gravity set above.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
