/*
 * Small static helpers: list indexing that tolerates bad input, clipboard copy and read, and
 * openers that push pages onto the host's navigation stack. elementAt, get and getItem all
 * delegate to getOrNull. Every copy overload ends in copyText with a Context. Openers that return
 * a result register the caller's FragmentResultListener on the new controller before pushing it,
 * so the result reaches the host.
 */
package app.logging;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.fenlador.uikit.controller.UIViewController;

import java.util.List;

import app.draft.DraftDetailFragment;
import navigation.FragmentNavigator;

/**
 * List access, clipboard, and the openers of the app's list and VIP pages.
 */
public final class ListUtils {

    private ListUtils() {
    }

    // The element at index, or null when the list is null or the index is out of range.
    public static <T> T getOrNull(int index, List<T> list) {
        // These checks keep list.get from throwing: for a 3-element list, indices -1 and 3 give
        // null. A stored null element also gives null and cannot be told apart from an index out
        // of range.
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public static <T> T elementAt(int index, List<T> list) {
        return getOrNull(index, list);
    }

    public static <T> T get(int index, List<T> list) {
        return getOrNull(index, list);
    }

    public static <T> T getItem(int index, List<T> list) {
        return getOrNull(index, list);
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static void copyText(Context context, String text) {
        if (context == null) {
            return;
        }
        // With no clipboard service, nothing is copied and no toast is shown.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtils.showToast("已复制到剪贴板");
        }
    }

    /**
     * A detached fragment has a null context, so copyText returns without copying.
     */
    public static void copyText(Fragment fragment, String text) {
        copyText(fragment.getContext(), text);
    }

    public static void copyToClipboard(Context context, String text) {
        copyText(context, text);
    }

    public static void copyToClipboard(Fragment fragment, String text) {
        copyText(fragment.getContext(), text);
    }

    public static void open(Context context, String text) {
        copyText(context, text);
    }

    /**
     * Never returns null: a missing clip, an empty clip or an item with no text gives an empty
     * string. Only the first item is read, coerced to text.
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text != null ? text : "";
    }

    public static void openVipCenter(UIViewController host) {
        FragmentNavigator.openRoute(host, "/tts/vip", null);
    }

    public static void openPurchasePage(UIViewController host) {
        openVipCenter(host);
    }

    public static void openDraft(UIViewController host, String workId, boolean editEnable) {
        DraftDetailFragment fragment = new DraftDetailFragment();
        ToastUtils.ensureArguments(fragment).putString("WORK_ID", workId);
        ToastUtils.ensureArguments(fragment).putBoolean("EDIT_ENABLE", editEnable);
        host.requireNavigationFragment().pushFragment(fragment);
    }

    // The TTS task (works) list; a listener receives the picked work.
    public static void openWorkList(UIViewController host, FragmentResultListener listener) {
        // When the controller is null, no page is pushed and the listener is never registered.
        UIViewController controller = FragmentNavigator.createController("/tts/task");
        if (controller != null) {
            if (listener != null) {
                controller.setFragmentResultListener(host, listener);
            }
            host.requireNavigationFragment().pushFragment(controller);
        }
    }

    // The anchor list on its 我的收藏 tab (sort 9), the favourite anchors the Mine cell counts.
    public static void openRecordList(UIViewController host) {
        Bundle args = new Bundle();
        args.putInt("sort", 9);
        FragmentNavigator.openRoute(host, "/tts/anchors", args);
    }

    // The anchor list; the picked anchor comes back to the listener.
    public static void selectAnchor(UIViewController host, FragmentResultListener listener) {
        UIViewController controller = FragmentNavigator.createController("/tts/anchors");
        if (controller != null) {
            // Unlike openWorkList, this registers the listener without checking it for null.
            controller.setFragmentResultListener(host, listener);
            host.requireNavigationFragment().pushFragment(controller);
        }
    }

    // Drops the arguments the page was opened with, so it starts empty again.
    public static void resetFragment(UIViewController fragment) {
        // clear() empties the existing bundle in place, so the page keeps the same Bundle object,
        // now without entries.
        if (fragment.getArguments() != null) {
            fragment.getArguments().clear();
        }
    }

    // Toolbar actions without a handler of their own.
    public static void handleFallback(UIViewController fragment) {
        LogUtils.w("unhandled toolbar action in " + fragment.getClass().getSimpleName());
    }
}
