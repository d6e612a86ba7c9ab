/*
 * Gives named constants and helpers for posting and observing app-wide sign-in, sign-out and
 * agreement-accepted events through NotificationCenter. Each name is PREFIX plus an event suffix,
 * so observers must register with the same constant that posters use, or they will not receive the
 * event.
 */
package com.fenlador.lib.common.data;

import com.fenlador.uikit.kvo.NotificationObserver;

import notification.NotificationCenter;

public class QXNotification {
    private static final String PREFIX = "com.iqingxiu.notification.";
    public static final String SIGN_IN_NOTIFICATION = PREFIX + "signIn";
    public static final String SIGN_OUT_NOTIFICATION = PREFIX + "signOut";
    public static final String AGREEMENT_AGREE_NOTIFICATION = PREFIX + "agreement.agreed";

    public static void post(String notificationName) {
        // NotificationCenter.post takes the payload first and the name second; here the payload is
        // null.
        NotificationCenter.post(null, notificationName);
    }

    public static void post(String notificationName, Object userInfo) {
        NotificationCenter.post(userInfo, notificationName);
    }

    public static void registerSignInNotification(NotificationObserver observer) {
        NotificationCenter.addObserver(observer, SIGN_IN_NOTIFICATION);
    }

    public static void unregisterSignInNotification(NotificationObserver observer) {
        NotificationCenter.removeObserver(observer, SIGN_IN_NOTIFICATION);
    }

    public static void registerSignOutNotification(NotificationObserver observer) {
        NotificationCenter.addObserver(observer, SIGN_OUT_NOTIFICATION);
    }

    public static void unregisterSignOutNotification(NotificationObserver observer) {
        NotificationCenter.removeObserver(observer, SIGN_OUT_NOTIFICATION);
    }

    /**
     * Called from UserDefaults.setAgreementAgreed when the stored flag changes from false to true.
     */
    public static void postAgreementAgreedNotification() {
        post(AGREEMENT_AGREE_NOTIFICATION);
    }

    public static void registerAgreementAgreeNotification(NotificationObserver observer) {
        NotificationCenter.addObserver(observer, AGREEMENT_AGREE_NOTIFICATION);
    }
}
