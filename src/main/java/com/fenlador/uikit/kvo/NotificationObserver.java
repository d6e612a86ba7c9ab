package com.fenlador.uikit.kvo;

/**
 * Observer of the app's NotificationCenter: called with the posted userInfo and the notification name.
 */
public interface NotificationObserver {

    void onNotification(Object userInfo, String name);
}
