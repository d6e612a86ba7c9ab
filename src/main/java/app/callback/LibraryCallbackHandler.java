/*
 * Lets a single object serve as many library callbacks. The constructor's target is cast, in each
 * method, to the type that method needs, so a call on a handler built around a different kind of
 * target throws ClassCastException. Where one method serves several targets, type picks the
 * branch: in a() (6 or other), in q() (14, 3 or other) and in c() (10 or other). The menu, inset
 * and shadow methods change fields of their target, while the Glide-facing methods build loaders,
 * wrap buffers or decode data URLs and keep no state.
 */
package app.callback;

import api.ApiCallback;

import app.account.listener.ConfirmAction;
import app.account.listener.DeregisterFragment;
import app.account.listener.InviterBindFragment;
import app.account.listener.PasswordEditFragment;
import app.account.listener.PasswordSetFragment;
import app.account.listener.ProfileFragment;
import app.asr.home.AsrLinkFragment;
import app.bottomsheet.ModalBottomSheetDialog;
import app.callback2.ActionDispatcher;
import app.logging.FileUtils;
import app.logging.StringUtils;
import app.logging.ThreadUtils;
import app.logging.ToastUtils;
import app.media.ScanCompleteListener;
import app.model.AssetModelLoader;
import app.model.DefaultFailureHandler;
import app.model.LoadOptions;

import download.CancelListener;
import download.DownloadDialogHolder;
import download.MultiDownloadDialog;

import event.NotificationCenter;

import layout.CoordinatorParams;

import manager.FragmentWrapper;

import oss.upload.OssUploader;
import oss.upload.YYResultResponse;

import report.ContextOwner;

import shape.PathBuilder;
import shape.PathShadowOperation;
import shape.ShadowOperation;
import shape.ShadowShapeDrawable;

import text.StringAppender;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.view.menu.i_2;
import androidx.appcompat.view.menu.j_2;
import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.view.menu.p_2;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.a0_2;
import androidx.core.view.b0_2;
import androidx.core.view.i0_2;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.k0_2;
import androidx.core.view.t;
import androidx.core.view.z_2;
import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.m.u.h;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.h_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.fenlador.lib.account.ui.fragment.ACPhoneSetActivity;
import com.fenlador.lib.account.ui.widget.CaptchaInput;
import com.fenlador.lib.common.api.ApiFailureHandler;
import com.fenlador.lib.common.api.ApiProgressHandler;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.download.QXMultiDownloader;
import com.fenlador.lib.common.features.oss.OssService;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.common.ui.QXApiRequestDialog;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.controller.UIAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import retrofit2.Call;

/**
 * The library callbacks (menu hover, IME content, insets of AppBarLayout and CoordinatorLayout,
 * Alipay, Glide loaders, FAB and BottomAppBar shadows, shape paths) that were merged into
 * MultiCallbackHandler. Nothing routes to them, and they use library internals, so this class
 * stays out of the build.
 */
public final class LibraryCallbackHandler implements MenuItemHoverListener, InputConnectionCompat.OnCommitContentListener,
        OnApplyWindowInsetsListener, h.g, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory,
        ByteArrayLoader.Converter, DataUrlLoader.DataDecoder, DataRewinder, RequestManagerTreeNode,
        TransformationCallback, ShadowViewDelegate, ShapeAppearancePathProvider.PathListener {
    /**
     * The object every method acts on. It is not final, but no code here reassigns it.
     */
    public Object target;
    /**
     * Branch selector, read only by a(), q() and c(). Every other method ignores it.
     */
    public final int type;

    /**
     * No checks are made here, so a mismatch between type and the runtime class of target only
     * shows up when a method casts it.
     */
    public LibraryCallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * With type 6 the target is a pay task whose loading UI is dismissed. With any other type the
     * target is a stack, and b() is called on each element in iteration order before the stack is
     * cleared. A second call therefore finds it empty and does nothing.
     */
    @Override
    public void a() {
        switch (type) {
            case 6:
                ((PayTask) target).dismissLoading();
                break;
            default:
                if (!((Stack<com.alipay.sdk.m.x.e_2>) target).isEmpty()) {
                    for (com.alipay.sdk.m.x.e_2 i : (Stack<com.alipay.sdk.m.x.e_2>) target) {
                        i.b();
                    }
                    ((Stack<com.alipay.sdk.m.x.e_2>) target).clear();
                }
                break;
        }
    }

    /**
     * These no-argument callbacks are required by the implemented interfaces but have nothing to
     * do here.
     */
    @Override
    public void b() {
    }

    @Override
    public void d() {
    }

    @Override
    public void f() {
    }

    @Override
    public void n() {
    }

    /**
     * A null drawable is ignored. Any other drawable is handed, together with the target button,
     * to the button class's static c.
     */
    @Override
    public void a(Drawable drawable) {
        if (drawable != null) {
            FloatingActionButton.c((FloatingActionButton) target, drawable);
        }
    }

    // MenuItemHoverListener
    @Override
    public void h(n_2 menu, MenuItem item) {
        ((j_2) target).g.removeCallbacksAndMessages(menu);
    }

    /**
     * Clears every pending message on the target's handler g (a null token matches all), then
     * finds the menu in list i. If the menu is found, a runnable is posted 200 ms later with menu
     * as its token, which lets h(...) cancel it by removing that token. If the menu is absent, the
     * queue is still cleared but nothing is posted.
     */
    @Override
    public void k(n_2 menu, p_2 item) {
        Handler handler = ((j_2) target).g;
        handler.removeCallbacksAndMessages(null);

        // The -1 sentinel means the menu is not in the list. A match at index k stores k + 1, the
        // position of the entry after it.
        int nextMenuPosition = -1;
        for (int i = 0, count = ((j_2) target).i.size(); i < count; ++i) {
            if (menu == ((i_2) ((j_2) target).i.get(i)).b) {
                nextMenuPosition = i + 1;
                break;
            }
        }
        if (nextMenuPosition == -1) {
            return;
        }
        // For example, with three entries and the menu at index 2, nextMenuPosition is 3, which
        // equals size(), so nextMenu is null and the runnable still runs with it.
        final i_2 nextMenu = nextMenuPosition < ((j_2) target).i.size()
                ? (i_2) ((j_2) target).i.get(nextMenuPosition) : null;
        Runnable runnable = new androidx.appcompat.view.menu.h_2(this, nextMenu, item, menu);

        // postAtTime measures against the uptime clock, so the deadline must be built from
        // uptimeMillis rather than wall time.
        final long uptime = SystemClock.uptimeMillis() + 200;
        handler.postAtTime(runnable, menu, uptime);
    }

    /**
     * Returns the button's boolean field k unchanged.
     */
    @Override
    public boolean o() {
        return ((FloatingActionButton) target).k;
    }

    /**
     * Stores the raw insets in rect l, then pads each side by the extra i. For example, left 4
     * with i equal to 8 gives a left padding of 12.
     */
    @Override
    public void g(int left, int top, int right, int bottom) {
        ((FloatingActionButton) target).l.set(left, top, right, bottom);
        FloatingActionButton fab = (FloatingActionButton) target;
        fab.setPadding(left + fab.i, top + fab.i, right + fab.i, bottom + fab.i);
    }

    /**
     * Mirrors the button's position into the bar's top edge. translationX is copied into field i,
     * and Q is invalidated only when the value actually changed. Finally Q.n gets the button's
     * scaleY, or 0 when the button is not visible.
     */
    @Override
    public void e(FloatingActionButton fab) {
        float translationX = fab.getTranslationX();
        if (BottomAppBar.v((BottomAppBar) target).i != translationX) {
            BottomAppBar.v((BottomAppBar) target).i = translationX;
            ((BottomAppBar) target).Q.invalidateSelf();
        }

        // The offset is the negated translationY, clamped at zero. A translationY of -6 gives 6,
        // while a translationY of 12 gives -12, which becomes 0.
        float cradleVerticalOffset = -fab.getTranslationY();
        cradleVerticalOffset = Math.max(0, cradleVerticalOffset);
        if (BottomAppBar.v((BottomAppBar) target).h != cradleVerticalOffset) {
            h_2 topEdge = BottomAppBar.v((BottomAppBar) target);
            if (cradleVerticalOffset < 0) {
                throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
            }
            topEdge.h = cradleVerticalOffset;
            ((BottomAppBar) target).Q.invalidateSelf();
        }

        ((BottomAppBar) target).Q
                .n(fab.getVisibility() == View.VISIBLE ? fab.getScaleY() : 0);
    }

    /**
     * Performs only the final scale step of e(...), without touching the translation fields.
     */
    @Override
    public void z(FloatingActionButton fab) {
        ((BottomAppBar) target).Q.n(fab.getVisibility() == View.VISIBLE ? fab.getScaleY() : 0);
    }

    /**
     * On API 25 and later, when the read-grant flag is set, the permission is requested first. A
     * failure there is logged and the method returns false without inserting anything. The content
     * is then wrapped as a one-item ClipData built from b() and a(), and the payload is handed to
     * the target view.
     */
    @Override
    public boolean t(androidx.core.view.inputmethod.e_2 inputContentInfo, int flags, Bundle opts) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.d();
            } catch (Exception e) {
                Log.w("ReceiveContent", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo contentInfo = (InputContentInfo) inputContentInfo.e();
            // A new Bundle is made so the extra is never written into the caller's bundle.
            opts = (opts == null) ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        ClipData clip = new ClipData(inputContentInfo.b(),
                new ClipData.Item(inputContentInfo.a()));
        // 来源 2：输入法
        androidx.core.view.d_2 payload = new androidx.core.view.d_2(clip, 2);
        payload.e = inputContentInfo.c();
        payload.f = opts;
        // The method reports success only when that call returns null.
        return t.i((View) target, new androidx.core.view.d_2(payload)) == null;
    }

    /**
     * The incoming insets are stored on the target, and a relayout is requested only when they
     * differ from the stored ones.
     */
    @Override
    public k0_2 q(View view, k0_2 insets) {
        switch (type) {
            case 14:
                // With type 14 the layout keeps the insets only when it fits system windows, and
                // null otherwise. It stays drawable only while p exists and the top inset is
                // positive. It returns the incoming insets unchanged.
                AppBarLayout appBarLayout = (AppBarLayout) target;
                k0_2 sysWindowInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(appBarLayout.g, sysWindowInsets)) {
                    appBarLayout.g = sysWindowInsets;
                    appBarLayout.setWillNotDraw(
                            !(appBarLayout.p != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            // With type 3 the insets are passed to each child that fits system windows and has a
            // behavior. Each behavior's result becomes the input for the next child, and the
            // method returns the last result. That result can differ from what came in.
            case 3:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                if (!Objects.equals(coordinatorLayout.n, insets)) {
                    coordinatorLayout.n = insets;
                    coordinatorLayout.o = insets.d() > 0;
                    coordinatorLayout.setWillNotDraw(
                            !coordinatorLayout.o && coordinatorLayout.getBackground() == null);
                    i0_2 insetsProvider = insets.a;
                    if (!insetsProvider.m()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; ++i) {
                            View child = coordinatorLayout.getChildAt(i);
                            // insets 已被消费时停止遍历
                            if (child.getFitsSystemWindows()) {
                                if (((CoordinatorParams) child.getLayoutParams()).behavior != null) {
                                    insets = ((CoordinatorParams) child.getLayoutParams()).behavior
                                            .onApplyWindowInsets(coordinatorLayout, child, insets);
                                    if (insets.a.m()) break;
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            // Any other type treats the target as the modal sheet dialog. The previous
            // edge-to-edge callback is removed, and a new one is built for the current insets and
            // registered on the behavior's list P. This keeps repeated inset passes from piling up
            // callbacks.
            default:
                ModalBottomSheetDialog dialog = ((ModalBottomSheetDialog) target);
                if (dialog.edgeToEdgeCallback != null) {
                    dialog.behavior.P.remove(dialog.edgeToEdgeCallback);
                }
                ((ModalBottomSheetDialog) target).edgeToEdgeCallback = new q3.c_2(((ModalBottomSheetDialog) target).bottomSheet, insets);
                q3.a_2 edgeToEdgeCallbacks = ((ModalBottomSheetDialog) target).edgeToEdgeCallback;
                BottomSheetBehavior behavior = ((ModalBottomSheetDialog) target).behavior;
                ArrayList callbacks = behavior.P;
                // The contains check keeps the list free of duplicates, even if the same callback
                // object is seen again.
                if (!callbacks.contains(edgeToEdgeCallbacks)) {
                    callbacks.add(edgeToEdgeCallbacks);
                }
                return insets;
        }

    }

    /**
     * The options argument is ignored. The loader reads from the target AssetManager and uses this
     * handler as its fetcher factory through r().
     */
    @Override
    public ModelLoader p(LoadOptions unused) {
        return new AssetModelLoader((AssetManager) target, this);
    }

    @Override
    public com.bumptech.glide.load.data.g_2 r(AssetManager assetManager,
                                              String assetPath) {
        return new com.bumptech.glide.load.data.g_2(assetManager, assetPath, 0);
    }

    /**
     * Called with the stream this loader produced. The cast requires an InputStream.
     */
    @Override
    public void b(Object data) throws IOException {
        ((InputStream) data).close();
    }

    /**
     * Rewinds the shared target buffer to position 0 so each reader starts at the first byte. The
     * same buffer is returned, not a copy.
     */
    @Override
    public Object w() {
        ((Buffer) (ByteBuffer) target).position(0);
        return (ByteBuffer) target;
    }

    /**
     * Type 10 declares ByteBuffer data. Every other type declares InputStream.
     */
    @Override
    public Class c() {
        switch (type) {
            case 10:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public Object v(byte[] bytes) {
        // wrap shares the array, so later writes to bytes show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Accepts only base64 image data URLs and splits them at the first comma. For
     * "data:image/png;base64,XYZ" the metadata is "data:image/png;base64" and "XYZ" is decoded.
     * Malformed base64 makes Base64.decode throw IllegalArgumentException.
     */
    @Override
    public ByteArrayInputStream decode(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaPos = dataUrl.indexOf(',');
        if (commaPos == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String metadata = dataUrl.substring(0, commaPos);
        if (!metadata.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        String dataString = dataUrl.substring(commaPos + 1);
        byte[] data = Base64.decode(dataString, Base64.DEFAULT);
        return new ByteArrayInputStream(data);
    }

    /**
     * Records the shadow of corner index. Its bit in incompatibleShadowOps is cleared, the path is
     * closed with a connecting shadow at its end angle, and copies of the operation list and the
     * matrix are stored. The copies mean later edits to shapePath or transform do not change what
     * was saved.
     */
    public void D(PathBuilder shapePath, Matrix transform, int index) {
        ((ShadowShapeDrawable) target).incompatibleShadowOps.set(index, false);
        ShadowOperation[] edgePathArray = ((ShadowShapeDrawable) target).cornerShadowOperations;
        shapePath.addConnectingShadow(shapePath.endShadowAngle);
        edgePathArray[index] = new PathShadowOperation(new ArrayList(shapePath.shadowOperations), new Matrix(transform));
    }

    /**
     * Does the same for edge index, but its bit sits four places past the corner bits, so edge 0
     * clears bit 4.
     */
    public void E(PathBuilder shapePath, Matrix transform, int index) {
        ((ShadowShapeDrawable) target).incompatibleShadowOps.set(index + 4, false);
        ShadowOperation[] edgePathArray = ((ShadowShapeDrawable) target).edgeShadowOperations;
        shapePath.addConnectingShadow(shapePath.endShadowAngle);
        edgePathArray[index] = new PathShadowOperation(new ArrayList(shapePath.shadowOperations), new Matrix(transform));
    }

}
