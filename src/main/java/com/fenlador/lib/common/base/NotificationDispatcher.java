/*
 * Routes notifications to one of two targets, chosen by kind. Kind 0 passes every notification to
 * a BaseApplication. Any other kind treats the target as a MineFragment and updates it on sign-in
 * or sign-out. On sign-in it rebinds user info and requests mine info and TTS counts; on sign-out
 * it resets the avatar, the nickname text and the VIP card.
 */
package com.fenlador.lib.common.base;

import android.content.ComponentCallbacks;

import com.fenlador.lib.common.R;
import com.fenlador.qingxiu.business.mine.api.MineApis;
import com.fenlador.uikit.kvo.NotificationObserver;

import app.callback.MultiCallbackHandler;
import mine.MineFragment;
import mine.MineInfoHandler;

public final class NotificationDispatcher implements NotificationObserver {

    public final int kind;
    public final ComponentCallbacks target;

    public NotificationDispatcher(ComponentCallbacks target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onNotification(Object object, String name) {
        switch (kind) {
            case 0:
                // The target must be a BaseApplication here, or the cast fails.
                BaseApplication.dispatchNotification((BaseApplication) target, name, object);
                return;
            default:
                MineFragment fragment = (MineFragment) target;

                if ("com.iqingxiu.notification.signIn".equals(name)) {
                    fragment.bindUserInfo();
                    MultiCallbackHandler.enqueueWithDefaultFailure(MineApis.api.getMineInfo(), new MineInfoHandler(fragment));
                    // Both requests use the shared default failure handling, and their results
                    // update the fragment when they arrive.
                    MultiCallbackHandler.enqueueWithDefaultFailure(MineApis.api.getTtsCounts(), data -> fragment.bindTtsCounts(data));
                } else if ("com.iqingxiu.notification.signOut".equals(name)) {
                    fragment.binding.avatarView.setImageResource(R.drawable.default_avatar);
                    fragment.binding.nicknameView.setText("立即登录");
                    fragment.binding.vipCard.setLoggedOut(true);
                }

                break;
        }
    }
}
