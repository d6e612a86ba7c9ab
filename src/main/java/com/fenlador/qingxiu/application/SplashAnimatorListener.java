/*
 * Runs next at most once, guarded by handled. Without a stored agreement, next runs at animation
 * start and shows the privacy dialog, whose agreed listener dispatches to the activity. With an
 * agreement, next waits for the animation to end and jumps to the main screen. If both callbacks
 * call next, the second call does nothing.
 */
package com.fenlador.qingxiu.application;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.common.features.privacy.PrivacyDialogFragment;

import app.callback2.ActionDispatcher;

/**
 * Splash animation listener. On first run the privacy consent shows at once; otherwise the
 * splash goes on to MainActivity when the animation ends.
 */
public final class SplashAnimatorListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;
    /**
     * Set once next has acted, so neither animation callback can act twice.
     */
    public boolean handled;

    public SplashAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (!UserDefaults.isAgreementAgreed()) {
            next();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        next();
    }

    private void next() {
        // A finishing activity gets neither the dialog nor the jump, and handled stays false.
        if (handled || activity.isFinishing()) {
            return;
        }
        handled = true;
        if (UserDefaults.isAgreementAgreed()) {
            activity.jumpToMain();
        } else {
            // 隐私弹窗，同意后进入首页
            PrivacyDialogFragment dialog = new PrivacyDialogFragment();
            // The agreement is reported back through an ActionDispatcher built with the activity.
            dialog.agreedListener = new ActionDispatcher(activity, 0);
            dialog.show(activity.getSupportFragmentManager(), "privacy");
        }
    }
}
