/*
 * Static holder of the current account: setup() loads it from UserDefaults as JSON, and each
 * change is written back through saveToCache(). setup() must run before any getter, because the
 * field starts null and the getters read it without a check. Sign-in and sign-out post
 * notifications after the cache is written. requireLogin() returns true when a token is present;
 * otherwise it shows the login bottom sheet and returns false.
 */
package com.fenlador.lib.common.data;

import app.logging.LogUtils;
import app.logging.StringUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.uikit.controller.UIViewController;

import com.alibaba.android.arouter.launcher.ARouter;

public class QXAccountCenter {

    private static final String ACCOUNT_DATA_CACHE = "qx_cache_account_data";
    private static QXAccountDataBase accountDataBase;

    public static void setup() {
        accountDataBase = resumeFromCache();
    }

    public static boolean isLogin() {
        return StringUtils.isNotEmpty(accountDataBase.token);
    }

    public static boolean isExpired() {
        // expiredMillis is treated as seconds: a value of 1000 is compared with the clock as
        // 1,000,000 ms.
        return System.currentTimeMillis() > accountDataBase.expiredMillis * 1000;
    }

    public static void loginOut() {
        // Clearing the field first makes saveToCache() delete the cache entry; a fresh empty
        // record then keeps the getters working.
        accountDataBase = null;
        saveToCache();
        accountDataBase = new QXAccountDataBase();
        QXNotification.post("com.iqingxiu.notification.signOut");
    }

    public static void onLoginSuccess(@NonNull QXAccountDataBase accountDataBase) {
        QXAccountCenter.accountDataBase = accountDataBase;
        saveToCache();
        QXNotification.post("com.iqingxiu.notification.signIn");
    }

    public static void updateNickname(String nickName) {
        if (isLogin()) {
            accountDataBase.nickname = nickName;
            saveToCache();
        }
    }

    public static void updateAvatar(String avatar) {
        // An empty avatar is ignored, and changes are saved only while logged in.
        if (StringUtils.isEmpty(avatar)) {
            return;
        }
        if (isLogin()) {
            accountDataBase.avatar = avatar;
            saveToCache();
        }
    }

    public static String avatar() {
        return accountDataBase.avatar;
    }

    public static String userId() {
        return accountDataBase.userId;
    }

    public static String nickname() {
        // Falls back to the username when no nickname is set.
        if (StringUtils.isEmpty(accountDataBase.nickname)) {
            return accountDataBase.username;
        }
        return accountDataBase.nickname;
    }

    public static boolean requireLogin(UIViewController receiver) {
        if (isLogin()) {
            return true;
        }
        // A routing failure or a result that is not a Fragment leaves this null, so nothing is
        // shown; only a BaseBottomSheetFragment is shown, in the receiver's child fragment
        // manager.
        Fragment fragment = null;
        try {
            ARouter router = ARouter.getInstance();
            Object object = router.build("/account/login").navigation();
            if (object instanceof Fragment) {
                fragment = (Fragment) object;
            } else {
                LogUtils.log("can not find fragment for route: /account/login, object: " + object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fragment instanceof BaseBottomSheetFragment) {
            ((BaseBottomSheetFragment) fragment)
                    .showDialog(receiver.getChildFragmentManager());
        }
        return false;
    }

    public static void saveToCache() {
        if (accountDataBase == null) {
            UserDefaults.remove(ACCOUNT_DATA_CACHE);
        } else {
            UserDefaults.put(ACCOUNT_DATA_CACHE, QXJson.toJson(accountDataBase));
        }
    }

    public static QXAccountDataBase resumeFromCache() {
        String str = UserDefaults.getString(ACCOUNT_DATA_CACHE);
        if (StringUtils.isEmpty(str)) {
            return new QXAccountDataBase();
        }
        QXAccountDataBase accountDataBase = QXJson.toObject(str, QXAccountDataBase.class);
        // An empty record is returned when QXJson.toObject yields null, so setup() never stores
        // null.
        return accountDataBase == null ? new QXAccountDataBase() : accountDataBase;
    }

    public static String token() {
        // Never returns null; a missing token gives an empty string.
        return accountDataBase.token != null ? accountDataBase.token : "";
    }
}
