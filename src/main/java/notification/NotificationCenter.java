/*
 * Keeps a process-wide map from notification name to its observers, guarded by the map's own lock.
 * addObserver and removeObserver edit the list under that lock. post copies the list under the
 * lock and then calls observers outside it, so an observer may add or remove observers while being
 * notified.
 */
package notification;

import com.fenlador.uikit.kvo.NotificationObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process notifications by name. post calls every observer of the name at once, on the caller's thread.
 */
public final class NotificationCenter {

    private static final Map<String, List<NotificationObserver>> sObservers = new HashMap<>();

    private NotificationCenter() {
    }

    public static void addObserver(NotificationObserver observer, String name) {
        // A null observer or name is ignored.
        if (observer == null || name == null) {
            return;
        }
        synchronized (sObservers) {
            List<NotificationObserver> list = sObservers.get(name);
            if (list == null) {
                list = new ArrayList<>();
                sObservers.put(name, list);
            }
            // Adding the same observer twice for a name keeps one entry, so one post calls it
            // once.
            if (!list.contains(observer)) {
                list.add(observer);
            }
        }
    }

    /**
     * Removing an unknown observer is a no-op. Emptied lists stay in the map.
     */
    public static void removeObserver(NotificationObserver observer, String name) {
        synchronized (sObservers) {
            List<NotificationObserver> list = sObservers.get(name);
            if (list != null) {
                list.remove(observer);
            }
        }
    }

    public static void post(Object userInfo, String name) {
        List<NotificationObserver> copy;
        synchronized (sObservers) {
            List<NotificationObserver> list = sObservers.get(name);
            if (list == null || list.isEmpty()) {
                return;
            }
            // Callbacks run on this snapshot, so an observer removed mid-post still gets this
            // post.
            copy = new ArrayList<>(list);
        }
        for (NotificationObserver observer : copy) {
            observer.onNotification(userInfo, name);
        }
    }
}
