/*
 * Exposes a host view's virtual children to accessibility services by delegating to a
 * VirtualViewHelper owner. Node requests are built from the owner's node info. Focus lookups read
 * the owner's accessibilityFocusedId and keyboardFocusedId, where Integer.MIN_VALUE means no
 * holder. Actions on a virtual view update those ids, invalidate the host and send focus events
 * through the owner, while actions on the host id -1 go to the host view itself.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import a11y.AccessibleNodeInfo;
import a11y.AccessibleNodeProvider;
import androidx.core.view.t;

import java.util.WeakHashMap;

public final class TouchExplorationHelper extends AccessibleNodeProvider {
    /**
     * Source of node info, focus ids, the host view and the accessibility manager; this provider
     * keeps no state of its own.
     */
    public final VirtualViewHelper owner;

    public TouchExplorationHelper(VirtualViewHelper owner) {
        this.owner = owner;
    }

    @Override
    public final AccessibleNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(info) yields a new instance initialized from the owner's
        // node, and that instance is what gets wrapped.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.owner.obtainNodeInfo(virtualViewId).info);
        return new AccessibleNodeInfo(info);
    }

    @Override
    public final AccessibleNodeInfo findFocus(int focusType) {
        VirtualViewHelper owner = this.owner;
        int focusedId;
        // Type 2 is accessibility focus, anything else keyboard focus.
        if (focusType == 2) {
            focusedId = owner.accessibilityFocusedId;
        } else {
            focusedId = owner.keyboardFocusedId;
        }

        // Integer.MIN_VALUE marks that no view holds the requested focus, so there is nothing to
        // report.
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return this.createAccessibilityNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        VirtualViewHelper owner = this.owner;
        View host = owner.host;
        boolean handled;
        // -1 is the host view id; any other id names a virtual child and is handled through the
        // owner.
        if (virtualViewId != -1) {
            handled = true;
            // Actions 1 and 2 are keyboard focus and clear focus, 64 and 128 accessibility focus
            // and its clearing; any other action goes to onPerformActionForVirtualView and its
            // result is returned unchanged.
            if (action != 1) {
                if (action != 2) {
                    if (action != 64) {
                        if (action != 128) {
                            return owner.onPerformActionForVirtualView(virtualViewId, action, arguments);
                        }
                        // Clear accessibility focus from this virtual view.
                        if (owner.accessibilityFocusedId == virtualViewId) {
                            // Only the current holder can clear accessibility focus; a clear for
                            // any other id returns false and sends nothing.
                            owner.accessibilityFocusedId = Integer.MIN_VALUE;
                            host.invalidate();
                            // 65536 is the accessibility-focus-cleared event type.
                            owner.sendEventForVirtualView(virtualViewId, 65536);
                        } else {
                            handled = false;
                        }
                    } else {
                        // Move accessibility focus to this virtual view, clearing the previous one.
                        AccessibilityManager manager = owner.accessibilityManager;
                        // Accessibility focus is only granted while accessibility and touch
                        // exploration are both on; otherwise the action reports unhandled.
                        if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                            int previousId = owner.accessibilityFocusedId;
                            if (previousId != virtualViewId) {
                                // The old holder is cleared first and gets its own cleared event,
                                // so at most one virtual view holds accessibility focus.
                                if (previousId != Integer.MIN_VALUE) {
                                    owner.accessibilityFocusedId = Integer.MIN_VALUE;
                                    owner.host.invalidate();
                                    owner.sendEventForVirtualView(previousId, 65536);
                                }
                                owner.accessibilityFocusedId = virtualViewId;
                                host.invalidate();
                                // 32768 is the accessibility-focused event type.
                                owner.sendEventForVirtualView(virtualViewId, 32768);
                            } else {
                                // Asking again for the view that already holds focus reports
                                // unhandled and sends no events.
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    }
                } else {
                    // Keyboard focus changes are left to the owner, whose result is returned.
                    handled = owner.clearKeyboardFocus(virtualViewId);
                }
            } else {
                handled = owner.requestKeyboardFocus(virtualViewId);
            }
        } else {
            WeakHashMap viewMap = t.a;
            // For the host id, the action goes to the host View's own accessibility handling.
            handled = host.performAccessibilityAction(action, arguments);
        }
        return handled;
    }
}
