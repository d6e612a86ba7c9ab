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
 * 根据不同参数对同一接口的多个回调
 */
public final class MultiCallbackHandler implements MenuItemHoverListener, InputConnectionCompat.OnCommitContentListener,
        OnApplyWindowInsetsListener, h.g, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory,
        ByteArrayLoader.Converter, DataUrlLoader.DataDecoder, DataRewinder, RequestManagerTreeNode,
        TransformationCallback, ShadowViewDelegate, ShapeAppearancePathProvider.PathListener, ApiSuccessHandler,
        ApiFailureHandler, OssService.OnUploadListener, QXMultiDownloader.OnMultiDownloadListener,
        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    /**
     * Each callback casts target to the class its type expects, so a handler built with a
     * mismatched type and target fails with ClassCastException only when that callback fires.
     */
    public Object target;
    /**
     * Shared handler behind the static enqueue helpers, created lazily with type 0; its target
     * caches the request dialog.
     */
    public static MultiCallbackHandler instance;
    public final int type;

    /**
     * Type 4 picks the insets implementation by SDK level and type 7 starts with the empty stack
     * that a() drains; every other type leaves target null until assigned.
     */
    public MultiCallbackHandler(int type) {
        this.type = type;
        switch (type) {
            case 4:
                // R must be checked before Q because R devices also pass the Q check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    target = new b0_2();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    target = new a0_2();
                } else {
                    target = new z_2();
                }
                break;
            case 7:
                target = new Stack<>();
                break;
        }
    }

    public static MultiCallbackHandler getInstance() {
        // Locking on the class keeps two threads from each creating a shared instance, which would
        // split the cached request dialog between them.
        synchronized (MultiCallbackHandler.class) {
            if (instance == null) {
                instance = new MultiCallbackHandler(0);
            }
            return instance;
        }
    }

    public MultiCallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * All three helpers go through the shared instance, so they reuse one request dialog.
     */
    public static void enqueueWithProgress(Call call, boolean withDialog, ApiProgressHandler progressHandler, ApiSuccessHandler successHandler) {
        MultiCallbackHandler.getInstance().enqueueCall(call, withDialog, progressHandler, null, successHandler);
    }

    public static void enqueue(Call call, boolean withDialog, ApiSuccessHandler successHandler) {
        MultiCallbackHandler.getInstance().enqueueCall(call, withDialog, null, null, successHandler);
    }

    public static void enqueueWithDefaultFailure(Call call, ApiSuccessHandler successHandler) {
        // No dialog is shown on this path and failures go to the default handler instead of being
        // left null.
        ApiFailureHandler failureHandler = new DefaultFailureHandler(22);
        MultiCallbackHandler.getInstance().enqueueCall(call, false, null, failureHandler, successHandler);
    }

    /**
     * target is cleared only when the dialog was showing; a hidden dialog stays cached and
     * enqueueCall shows it again.
     */
    public void dismissDialog() {
        QXApiRequestDialog requestDialog = (QXApiRequestDialog) target;
        if (requestDialog != null && requestDialog.isShowing()) {
            requestDialog.dismiss();
            target = null;
        }
    }

    /**
     * A 401 logs out before anything else, so even a silenced message still logs out.
     */
    public static void handleError(MultiCallbackHandler handler, int code, String message) {
        if (code == 401) {
            QXAccountCenter.loginOut();
        }
        // 域名无法解析时不弹出提示
        if (message != null && message.contains("Unable to resolve host")) {
            return;
        }
        String showError = StringAppender.append("请求失败:", code);
        // A blank server message is replaced by the prefix plus the code.
        ToastUtils.showToast(StringUtils.isBlank(message) ? showError : message);
    }

    /**
     * A progress handler that returns true from onProgress(true) takes over the loading UI and no
     * dialog is shown. Without a current activity nothing is shown, but the call is still
     * enqueued.
     */
    public void enqueueCall(Call call, boolean withDialog, ApiProgressHandler progressHandler,
                            ApiFailureHandler failureHandler, ApiSuccessHandler successHandler) {
        boolean isHandleProgress = false;
        if (withDialog) {
            if (progressHandler != null && progressHandler.onProgress(true)) {
                isHandleProgress = true;
            }
            if (!isHandleProgress) {
                // 显示提示框
                Activity currentActivity = UIApplication.getCurrentActivity();
                if (currentActivity != null) {
                    // The dialog is created once and kept in target for later requests.
                    if (target == null) {
                        target = new QXApiRequestDialog(currentActivity);
                    }
                    ((QXApiRequestDialog) target).show();
                }
            }
        }
        call.enqueue(new ApiCallback(this, withDialog,
                progressHandler, successHandler, failureHandler));
    }

    @Override
    public void onSuccess2(YYResult result) {
        String reloginMessage = "为了您的账户安全，密码修改后需要重新登录";
        // The default branch covers every type without its own case and assumes an AsrLinkFragment
        // target.
        switch (type) {
            case 28: {
                String showMessage = result.message;
                // A blank server message falls back to the fixed confirmation text.
                if (StringUtils.isBlank(showMessage)) {
                    showMessage = "您的举报内容已提交，我们将会在3～7个工作日内核实并处理，并将处理结果通过您预留的联系方式反馈给您，"
                            + "再次感谢您的宝贵建议或问题反馈，祝您生活愉快";
                }
                UIAlertDialog.showWithHandler(((ContextOwner) target).getContext(), "提交成功",
                        showMessage, new ActionDispatcher(this, 10));
                break;
            }
            case 23: {
                Fragment fragment = (PasswordSetFragment) target;
                String message = result.message;
                // A blank server message falls back to the re-login notice, since the password
                // change forces a logout.
                String showMessage = !StringUtils.isBlank(message) ? message : reloginMessage;
                UIAlertDialog dialog = new UIAlertDialog(fragment.getContext(), "修改成功", showMessage);
                dialog.addAction(UIAlertDialog.createAction("退出登录", new ActionDispatcher(fragment, 5)));
                dialog.show();
                break;
            }
            case 22: {
                Fragment fragment = (PasswordEditFragment) target;
                String message = result.message;
                String showMessage = !StringUtils.isBlank(message) ? message : reloginMessage;
                UIAlertDialog dialog = new UIAlertDialog(fragment.getContext(), "修改成功", showMessage);
                dialog.addAction(UIAlertDialog.createAction("退出登录",
                        new com.airbnb.lottie.network.c_2(fragment, 28)));
                dialog.show();
                break;
            }
            case 24: {
                DeregisterFragment fragment = (DeregisterFragment) target;
                UIAlertDialog dialog = new UIAlertDialog(fragment.getContext(), "帐号已注销", "注销成功，即将退出登录");
                dialog.addAction(UIAlertDialog.createAction("好的", new ConfirmAction(fragment, 1)));
                dialog.show();
                break;
            }
            case 19:
                ToastUtils.showToast("绑定成功");
                ((ACPhoneSetActivity) target).finish();
                break;
            case 25: {
                // result.data must be a String here or the cast fails.
                String imageData = (String) result.data;
                ((CaptchaInput) target).captchaImage.setImageData(imageData);
                break;
            }
            default:
                UIAlertDialog.showWithHandler(((AsrLinkFragment) target).getContext(), "任务添加成功",
                        "请稍后查看提取结果", null);
                ((AsrLinkFragment) target).linkInput.setText("");
                NotificationCenter.post(null, "ASR_HOME_TASK_REFRESH");
                break;
        }
    }

    @Override
    public boolean onFailure2(int code, String message) {
        // Every type shows the failure message on an InviterBindFragment target.
        switch (type) {
            default:
                UIAlertDialog.showMessage(((InviterBindFragment) target).getContext(), message, null);
                break;
        }
        return true;
    }

    @Override
    public void a() {
        // Type 6 closes the payment loading view. Any other type needs the stack that only the
        // type 7 constructor creates.
        switch (type) {
            case 6:
                ((PayTask) target).dismissLoading();
                break;
            default:
                if (!((Stack<com.alipay.sdk.m.x.e_2>) target).isEmpty()) {
                    // Stack iteration runs from the first pushed element to the last; clearing
                    // afterwards makes a repeated call do nothing.
                    for (com.alipay.sdk.m.x.e_2 i : (Stack<com.alipay.sdk.m.x.e_2>) target) {
                        i.b();
                    }
                    ((Stack<com.alipay.sdk.m.x.e_2>) target).clear();
                }
                break;
        }
    }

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

    @Override
    public void onUploadSuccess(YYResultResponse response) {
        // A null result and an unsuccessful result both end in the failure toast.
        YYResult result = response.parseResult();
        if (result != null && result.isSuccess()) {
            // The returned string is used both as the displayed avatar and as the stored account
            // avatar.
            String data = (String) result.data;
            ((ProfileFragment) ((com.airbnb.lottie.network.d_2) target).c).avatarView.setImage(data);
            QXAccountCenter.updateAvatar(data);
            ToastUtils.showMessageToast("头像已更新");
        } else {
            ToastUtils.showMessageToast("更新失败");
        }
    }

    @Override
    public void onCancelled() {
        ToastUtils.showMessageToast("下载已取消");
    }

    @Override
    public void onItemStart(int size) {
        ((DownloadDialogHolder) target).multiDialog.progressBar.setProgress(size / 100.0f);
    }

    @Override
    public void onItemProgress(int current, int total) {
        DownloadDialogHolder holder = (DownloadDialogHolder) target;
        holder.multiDialog.progressText.setText(StringUtils.format("%d/%d", current, total));
    }

    @Override
    public void onItemComplete(int success, int total, String dest, List list) {
        ((DownloadDialogHolder) target).multiDialog.dismiss();
        DownloadDialogHolder holder = (DownloadDialogHolder) target;
        if (list != null && !list.isEmpty() && holder.fileType == 3 && !list.isEmpty()) {
            Context context = holder.context;
            for (Object item : list) {
                File file = new File((String) item);
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues values = FileUtils.toImageValues(file);
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // When the media store insert returns null, a scan broadcast is sent for that file
                // and the update is skipped.
                if (uri == null) {
                    // 写入媒体库失败时改用广播通知扫描
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(file)));
                    continue;
                }
                contentResolver.update(uri, values, null, null);
            }
            // The array has exactly list.size() slots, so toArray fills it instead of allocating
            // another.
            String[] paths = new String[list.size()];
            list.toArray(paths);
            // Every path is scanned afterwards as an image, including the ones already inserted.
            MediaScannerConnection.scanFile(context, paths, new String[]{"image/*"}, new ScanCompleteListener(0));
        }
        // Failures are total minus success, so 10 items with 8 successes report 2 failures.
        String showMegs = StringUtils.format("成功：%d，失败：%d\n已下载至目录", success, total - success, dest);
        UIAlertDialog.showWithHandler(((DownloadDialogHolder) target).context, "下载完成", showMegs, null);
    }

    @Override
    public void onAllComplete() {
        DownloadDialogHolder dialogHolder = (DownloadDialogHolder) target;
        // The dialog is created once and reused; the cancel listener is set again on each call.
        if (dialogHolder.multiDialog == null) {
            dialogHolder.multiDialog = new MultiDownloadDialog(dialogHolder.context);
        }
        dialogHolder.multiDialog.setOnCancelListener(new CancelListener(dialogHolder, 0));
        dialogHolder.multiDialog.show();
    }

    @Override
    public void a(Drawable drawable) {
        // A null drawable leaves the button unchanged.
        if (drawable != null) {
            FloatingActionButton.c((FloatingActionButton) target, drawable);
        }
    }

    // MenuItemHoverListener
    @Override
    public void h(n_2 menu, MenuItem item) {
        ((j_2) target).g.removeCallbacksAndMessages(menu);
    }

    @Override
    public void k(n_2 menu, p_2 item) {
        // All pending callbacks are dropped first, so only the most recent request stays
        // scheduled.
        Handler handler = ((j_2) target).g;
        handler.removeCallbacksAndMessages(null);

        int nextMenuPosition = -1;
        for (int i = 0, count = ((j_2) target).i.size(); i < count; ++i) {
            if (menu == ((i_2) ((j_2) target).i.get(i)).b) {
                nextMenuPosition = i + 1;
                break;
            }
        }
        // A menu not found in the list schedules nothing.
        if (nextMenuPosition == -1) {
            return;
        }
        // When the menu is the last in the list, the runnable receives a null next menu.
        final i_2 nextMenu = nextMenuPosition < ((j_2) target).i.size()
                ? (i_2) ((j_2) target).i.get(nextMenuPosition) : null;
        Runnable runnable = new androidx.appcompat.view.menu.h_2(this, nextMenu, item, menu);

        // The menu is the token, so h() can cancel exactly this post; at uptime 1000 it runs at
        // 1200.
        final long uptime = SystemClock.uptimeMillis() + 200;
        handler.postAtTime(runnable, menu, uptime);
    }

    @Override
    public boolean o() {
        return ((FloatingActionButton) target).k;
    }

    @Override
    public void g(int left, int top, int right, int bottom) {
        ((FloatingActionButton) target).l.set(left, top, right, bottom);
        FloatingActionButton fab = (FloatingActionButton) target;
        // Each side gets fab.i extra: left 4 with i 8 gives left padding 12.
        fab.setPadding(left + fab.i, top + fab.i, right + fab.i, bottom + fab.i);
    }

    @Override
    public void e(FloatingActionButton fab) {
        float translationX = fab.getTranslationX();
        // Invalidation happens only on change, avoiding redraws while the button stays still.
        if (BottomAppBar.v((BottomAppBar) target).i != translationX) {
            BottomAppBar.v((BottomAppBar) target).i = translationX;
            ((BottomAppBar) target).Q.invalidateSelf();
        }

        // Upward movement means negative translationY, so -12 becomes an offset of 12 and any
        // downward move is clamped to 0.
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

    @Override
    public void z(FloatingActionButton fab) {
        ((BottomAppBar) target).Q.n(fab.getVisibility() == View.VISIBLE ? fab.getScaleY() : 0);
    }

    @Override
    public boolean t(androidx.core.view.inputmethod.e_2 inputContentInfo, int flags, Bundle opts) {
        // With the read-grant flag on N_MR1 and later, permission is requested first; if that
        // throws, the content is refused with false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.d();
            } catch (Exception e) {
                Log.w("ReceiveContent", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo contentInfo = (InputContentInfo) inputContentInfo.e();
            // The caller's bundle is copied, never changed, before the content info is added to
            // it.
            opts = (opts == null) ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        ClipData clip = new ClipData(inputContentInfo.b(),
                new ClipData.Item(inputContentInfo.a()));
        // 来源 2：输入法
        androidx.core.view.d_2 payload = new androidx.core.view.d_2(clip, 2);
        payload.e = inputContentInfo.c();
        payload.f = opts;
        // True is returned only when the call gives back null.
        return t.i((View) target, new androidx.core.view.d_2(payload)) == null;
    }

    @Override
    public k0_2 q(View view, k0_2 insets) {
        switch (type) {
            case 14:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                // Insets are kept only when the bar fits system windows; otherwise null is stored.
                k0_2 sysWindowInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
                // Objects.equals skips the relayout when the insets are unchanged, null included.
                if (!Objects.equals(appBarLayout.g, sysWindowInsets)) {
                    appBarLayout.g = sysWindowInsets;
                    // Drawing stays on only when p is set and the top inset is positive.
                    appBarLayout.setWillNotDraw(
                            !(appBarLayout.p != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            case 3:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                if (!Objects.equals(coordinatorLayout.n, insets)) {
                    coordinatorLayout.n = insets;
                    // o is set when d() is positive, and the layout draws if o is set or it has a
                    // background.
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
                                    if (insetsProvider.m()) break;
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                ModalBottomSheetDialog dialog = ((ModalBottomSheetDialog) target);
                if (dialog.edgeToEdgeCallback != null) {
                    // The previous edge-to-edge callback is removed before a new one is made, so
                    // only one stays registered.
                    dialog.behavior.P.remove(dialog.edgeToEdgeCallback);
                }
                ((ModalBottomSheetDialog) target).edgeToEdgeCallback = new q3.c_2(((ModalBottomSheetDialog) target).bottomSheet, insets);
                q3.a_2 edgeToEdgeCallbacks = ((ModalBottomSheetDialog) target).edgeToEdgeCallback;
                BottomSheetBehavior behavior = ((ModalBottomSheetDialog) target).behavior;
                ArrayList callbacks = behavior.P;
                // The contains check keeps the list free of duplicate entries.
                if (!callbacks.contains(edgeToEdgeCallbacks)) {
                    callbacks.add(edgeToEdgeCallbacks);
                }
                return insets;
        }

    }

    // OSSCompletedCallback
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        String showMsg = null;
        if (clientException != null) {
            clientException.printStackTrace();
            showMsg = clientException.toString();
        }
        // When both exceptions are present, the service exception's text wins.
        if (serviceException != null) {
            showMsg = serviceException.toString();
        }
        // A blank message falls back to the generic upload failure text.
        if (StringUtils.isBlank(showMsg)) {
            showMsg = "上传失败";
        }
        YYResultResponse errorResponse = new YYResultResponse();
        errorResponse.resultCode = 500;
        errorResponse.resultMessage = showMsg;
        OssUploader uploader = (OssUploader) target;
        // The result is delivered on the UI thread, while uploadTask is cleared right away on the
        // calling thread.
        ThreadUtils.runOnUiThread(new androidx.constraintlayout.motion.widget.c0_2(3, uploader, errorResponse));
        ((OssUploader) target).uploadTask = null;
    }

    // OSSCompletedCallback
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        YYResultResponse response = new YYResultResponse();
        response.resultCode = 200;
        response.resultMessage = "success";
        // The server callback body is passed through unparsed as resultJson.
        response.resultJson = result.getServerCallbackReturnBody();
        result.getServerCallbackReturnBody();
        OssUploader uploader = (OssUploader) target;
        ThreadUtils.runOnUiThread(new androidx.constraintlayout.motion.widget.c0_2(3, uploader, response));
        ((OssUploader) target).uploadTask = null;
    }

    @Override
    public ModelLoader p(LoadOptions unused) {
        // The loader gets this handler as its fetcher factory, so r() builds its fetchers.
        return new AssetModelLoader((AssetManager) target, this);
    }

    @Override
    public com.bumptech.glide.load.data.g_2 r(AssetManager assetManager,
                                              String assetPath) {
        return new com.bumptech.glide.load.data.g_2(assetManager, assetPath, 0);
    }

    @Override
    public void b(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public Object w() {
        ((Buffer) (ByteBuffer) target).position(0);
        return (ByteBuffer) target;
    }

    @Override
    public Class c() {
        // Type 10 decodes to ByteBuffer; every other type decodes to InputStream.
        switch (type) {
            case 10:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public Object v(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public ByteArrayInputStream decode(String dataUrl) {
        // The checks run in order: prefix, comma, then the base64 marker. For
        // "data:image/png;base64,QUJD" the metadata is "data:image/png;base64" and "QUJD" is
        // decoded.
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
        // Malformed base64 makes Base64.decode throw IllegalArgumentException, like the checks
        // above.
        byte[] data = Base64.decode(dataString, Base64.DEFAULT);
        return new ByteArrayInputStream(data);
    }

    public void D(PathBuilder shapePath, Matrix transform, int index) {
        ((ShadowShapeDrawable) target).incompatibleShadowOps.set(index, false);
        ShadowOperation[] edgePathArray = ((ShadowShapeDrawable) target).cornerShadowOperations;
        // The connecting shadow is added before the snapshot, so it is included in it.
        shapePath.addConnectingShadow(shapePath.endShadowAngle);
        // The list and matrix are copied, so later changes to shapePath or transform do not alter
        // the stored operation.
        edgePathArray[index] = new PathShadowOperation(new ArrayList(shapePath.shadowOperations), new Matrix(transform));
    }

    public void E(PathBuilder shapePath, Matrix transform, int index) {
        ((ShadowShapeDrawable) target).incompatibleShadowOps.set(index + 4, false);
        ShadowOperation[] edgePathArray = ((ShadowShapeDrawable) target).edgeShadowOperations;
        shapePath.addConnectingShadow(shapePath.endShadowAngle);
        edgePathArray[index] = new PathShadowOperation(new ArrayList(shapePath.shadowOperations), new Matrix(transform));
    }

    @Override
    public String toString() {
        switch (type) {
            case 13:
                // Only type 13 adds its fragment to the text.
                return super.toString() + "{fragment=" + ((FragmentWrapper) target) + "}";
        }
        return super.toString();
    }
}
