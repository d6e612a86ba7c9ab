/*
 * A single class serves as many unrelated callbacks. Behaviour is chosen by the integer type given
 * at construction, and the shared target field is cast to whatever object that type expects. The
 * static enqueue helpers send Retrofit calls through a lazily created shared instance of type 0,
 * which may show a request dialog held in target before handing the call to an ApiCallback that
 * receives this handler. API results, OSS upload completion, multi-file download events and
 * window-inset changes each read target as a different class, so a handler must be built with the
 * matching type and target.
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
import app.bottomsheet.EdgeToEdgeCallback;
import app.bottomsheet.ModalBottomSheetDialog;
import app.callback2.ActionDispatcher;
import app.logging.CommonUtils;
import app.logging.FileUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.media.ScanCompleteListener;

import download.CancelListener;
import download.DownloadDialogHolder;
import download.MultiDownloadDialog;

import notification.NotificationCenter;

import oss.upload.OssUploader;
import oss.upload.YYResultResponse;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenlador.lib.account.ui.fragment.ACPhoneSetActivity;
import com.fenlador.lib.account.ui.widget.CaptchaInput;
import com.fenlador.lib.common.api.ApiFailureHandler;
import com.fenlador.lib.common.api.ApiProgressHandler;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.download.QXMultiDownloader$OnMultiDownloadListener;
import com.fenlador.lib.common.features.oss.OssService$OnUploadListener;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.common.ui.QXApiRequestDialog;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

import java.io.File;
import java.util.List;
import java.util.Stack;

import retrofit2.Call;

/**
 * 根据不同参数对同一接口的多个回调
 */
public final class MultiCallbackHandler implements OnApplyWindowInsetsListener, ApiSuccessHandler,
        ApiFailureHandler, OssService$OnUploadListener, QXMultiDownloader$OnMultiDownloadListener,
        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    /**
     * Holds the object each callback acts on, and its class depends on which callback runs. A
     * mismatched pair fails with ClassCastException at the first cast. For the shared instance it
     * holds the request dialog, created on first use.
     */
    public Object target;
    /**
     * Shared instance used by the static enqueue helpers, created lazily by getInstance under the
     * class lock.
     */
    public static MultiCallbackHandler instance;
    /**
     * Read only by onSuccess2, onFailure2 and toString. The other callbacks ignore it and depend
     * only on the class of target.
     */
    public final int type;

    /**
     * Only types 4 and 7 get a prebuilt target: an insets builder or an empty stack. Any other
     * type leaves target null.
     */
    public MultiCallbackHandler(int type) {
        this.type = type;
        switch (type) {
            case 4:
                // The builder picks its implementation by SDK level.
                target = new WindowInsetsCompat.Builder();
                break;
            case 7:
                target = new Stack<>();
                break;
        }
    }

    /**
     * Locks on the class object on every call, so two threads cannot create separate instances.
     * The result has type 0 and a null target.
     */
    public static MultiCallbackHandler getInstance() {
        synchronized (MultiCallbackHandler.class) {
            if (instance == null) {
                instance = new MultiCallbackHandler(0);
            }
            return instance;
        }
    }

    /**
     * Used when the caller already owns the object the callbacks act on.
     */
    public MultiCallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The progress handler may take over showing progress. No failure handler is passed.
     */
    public static void enqueueWithProgress(Call call, boolean withDialog, ApiProgressHandler progressHandler, ApiSuccessHandler successHandler) {
        MultiCallbackHandler.getInstance().enqueueCall(call, withDialog, progressHandler, null, successHandler);
    }

    /**
     * Passes no progress or failure handler, so with withDialog true the shared request dialog is
     * shown.
     */
    public static void enqueue(Call call, boolean withDialog, ApiSuccessHandler successHandler) {
        MultiCallbackHandler.getInstance().enqueueCall(call, withDialog, null, null, successHandler);
    }

    /**
     * Never shows a dialog. Failures go to a new DefaultFailureHandler created for each call.
     */
    public static void enqueueWithDefaultFailure(Call call, ApiSuccessHandler successHandler) {
        ApiFailureHandler failureHandler = new DefaultFailureHandler();
        MultiCallbackHandler.getInstance().enqueueCall(call, false, null, failureHandler, successHandler);
    }

    /**
     * Dismisses the dialog and clears target only while it is showing. A dialog that was created
     * but not shown stays cached for reuse by enqueueCall.
     */
    public void dismissDialog() {
        QXApiRequestDialog requestDialog = (QXApiRequestDialog) target;
        if (requestDialog != null && requestDialog.isShowing()) {
            requestDialog.dismiss();
            target = null;
        }
    }

    /**
     * The handler argument is not used. Code 401 logs the account out before the message check, so
     * a 401 with a host-resolution error still logs out. Example: code 500 with a blank message
     * toasts "请求失败:500".
     */
    public static void handleError(MultiCallbackHandler handler, int code, String message) {
        if (code == 401) {
            QXAccountCenter.loginOut();
        }
        // 域名无法解析时不弹出提示
        if (message != null && message.contains("Unable to resolve host")) {
            return;
        }
        String showError = "请求失败:" + code;
        ToastUtils.showToast(StringUtils.isBlank(message) ? showError : message);
    }

    /**
     * The progress handler is asked first, and if onProgress(true) returns true, no dialog is
     * created. The dialog step runs before call.enqueue. With no current activity nothing is
     * shown, but the request is still sent.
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
                    // Reuses the dialog cached in target. After dismissDialog clears it, the next
                    // call builds a new one.
                    if (target == null) {
                        target = new QXApiRequestDialog(currentActivity);
                    }
                    ((QXApiRequestDialog) target).show();
                }
            }
        }
        // ApiCallback receives this handler, the withDialog flag and all three handlers. A null
        // failureHandler is passed on unchanged.
        call.enqueue(new ApiCallback(this, withDialog,
                progressHandler, successHandler, failureHandler));
    }

    @Override
    public void onSuccess2(YYResult result) {
        // Fallback text shared by cases 23 and 22 when the server message is blank.
        String reloginMessage = "为了您的账户安全，密码修改后需要重新登录";
        // Each case casts target to a different class. The default branch covers every unlisted
        // type and expects an AsrLinkFragment.
        switch (type) {
            // The server message wins, otherwise a fixed acknowledgement text is shown. The dialog
            // action is an ActionDispatcher with code 10 bound to this handler.
            case 28: {
                String showMessage = result.message;
                if (StringUtils.isBlank(showMessage)) {
                    showMessage = "您的举报内容已提交，我们将会在3～7个工作日内核实并处理，并将处理结果通过您预留的联系方式反馈给您，"
                            + "再次感谢您的宝贵建议或问题反馈，祝您生活愉快";
                }
                UIAlertDialog.show(((Fragment) target).getContext(), "提交成功",
                        showMessage, new ActionDispatcher(this, 10));
                break;
            }
            // The dialog's only action is an ActionDispatcher with code 5 bound to the fragment.
            case 23: {
                Fragment fragment = (PasswordSetFragment) target;
                String message = result.message;
                String showMessage = !StringUtils.isBlank(message) ? message : reloginMessage;
                UIAlertDialog dialog = new UIAlertDialog(fragment.getContext(), "修改成功", showMessage);
                dialog.addAction(UIAlertDialog.createAction("退出登录", new ActionDispatcher(fragment, 5)));
                dialog.show();
                break;
            }
            // Same dialog as case 23, but the logout action is a different object, built with code
            // 28.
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
            // Ignores the server message and shows fixed text. The confirm action is a
            // ConfirmAction with code 1.
            case 24: {
                DeregisterFragment fragment = (DeregisterFragment) target;
                UIAlertDialog dialog = new UIAlertDialog(fragment.getContext(), "帐号已注销", "注销成功，即将退出登录");
                dialog.addAction(UIAlertDialog.createAction("好的", new ConfirmAction(fragment, 1)));
                dialog.show();
                break;
            }
            // Closes the activity right after the toast.
            case 19:
                ToastUtils.showToast("绑定成功");
                ((ACPhoneSetActivity) target).finish();
                break;
            // result.data must be a String, because the cast fails otherwise. It is passed
            // straight to the captcha image view.
            case 25: {
                String imageData = (String) result.data;
                ((CaptchaInput) target).captchaImage.setImageData(imageData);
                break;
            }
            // Shows a dialog with no action handler and clears the link input. It then posts
            // ASR_HOME_TASK_REFRESH with a null object, so observers of that name are notified.
            default:
                UIAlertDialog.show(((AsrLinkFragment) target).getContext(), "任务添加成功",
                        "请稍后查看提取结果", (UIAlertDialog$ActionHandler) null);
                ((AsrLinkFragment) target).linkInput.setText("");
                NotificationCenter.post(null, "ASR_HOME_TASK_REFRESH");
                break;
        }
    }

    /**
     * Every type reaches the default branch, which expects an InviterBindFragment and shows the
     * raw message. True is returned for every failure.
     */
    @Override
    public boolean onFailure2(int code, String message) {
        switch (type) {
            default:
                UIAlertDialog.showMessage(((InviterBindFragment) target).getContext(), message, null);
                break;
        }
        return true;
    }

    @Override
    public void onUploadStart() {
    }

    /**
     * Nothing is shown on upload failure. Only onUploadSuccess gives feedback.
     */
    @Override
    public void onUploadFailure() {
    }

    /**
     * A null or unsuccessful result shows "更新失败". Otherwise result.data, cast to String, is both
     * displayed and stored as the account avatar.
     */
    @Override
    public void onUploadSuccess(YYResultResponse response) {
        YYResult result = response.parseResult();
        if (result != null && result.isSuccess()) {
            String data = (String) result.data;
            ((ProfileFragment) target).avatarView.setImage(data);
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

    /**
     * size is divided by 100.0f, so 50 sets the progress to 0.5.
     */
    @Override
    public void onItemStart(int size) {
        ((DownloadDialogHolder) target).multiDialog.progressBar.setProgress(size / 100.0f);
    }

    /**
     * Shows a counter such as "3/10".
     */
    @Override
    public void onItemProgress(int current, int total) {
        DownloadDialogHolder holder = (DownloadDialogHolder) target;
        holder.multiDialog.progressText.setText(StringUtils.format("%d/%d", current, total));
    }

    /**
     * The progress dialog is dismissed before any media work. The summary dialog is shown whether
     * or not files were registered.
     */
    @Override
    public void onItemComplete(int success, int total, String dest, List list) {
        ((DownloadDialogHolder) target).multiDialog.dismiss();
        DownloadDialogHolder holder = (DownloadDialogHolder) target;
        // Only mode 3 registers files with the media library. List entries must be String paths.
        if (list != null && !list.isEmpty() && holder.mode == 3 && !list.isEmpty()) {
            Context context = holder.context;
            for (Object item : list) {
                File file = new File((String) item);
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues values = FileUtils.toImageValues(file);
                // Each file is inserted with values derived from it, then updated at the returned
                // URI with the same values.
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null URI means the insert failed. That file gets a scan broadcast instead and
                // skips the update.
                if (uri == null) {
                    // 写入媒体库失败时改用广播通知扫描
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(file)));
                    continue;
                }
                contentResolver.update(uri, values, null, null);
            }
            // Every path, including the fallback ones, is then scanned with an image MIME type.
            String[] paths = new String[list.size()];
            list.toArray(paths);
            MediaScannerConnection.scanFile(context, paths, new String[]{"image/*"}, new ScanCompleteListener(0));
        }
        // The failure count is total minus success. For example, 7 of 9 gives "成功：7，失败：2".
        String showMegs = StringUtils.format("成功：%d，失败：%d\n已下载至目录：%s", success, total - success, dest);
        UIAlertDialog.show(((DownloadDialogHolder) target).context, "下载完成", showMegs, (UIAlertDialog$ActionHandler) null);
    }

    /**
     * The multi-download dialog is created on first use and reused afterwards. A CancelListener
     * with code 0 is attached before each show.
     */
    @Override
    public void onAllComplete() {
        DownloadDialogHolder dialogHolder = (DownloadDialogHolder) target;
        if (dialogHolder.multiDialog == null) {
            dialogHolder.multiDialog = new MultiDownloadDialog(dialogHolder.context);
        }
        dialogHolder.multiDialog.setOnCancelListener(new CancelListener(dialogHolder, 0));
        dialogHolder.multiDialog.show();
    }

    // Type 16: the modal bottom sheet keeps one edge-to-edge callback for the latest insets.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The previous callback is removed before the new one is added. Without this, it would
        // stay registered alongside the callback built from these insets.
        ModalBottomSheetDialog dialog = ((ModalBottomSheetDialog) target);
        if (dialog.edgeToEdgeCallback != null) {
            dialog.behavior.removeBottomSheetCallback(dialog.edgeToEdgeCallback);
        }
        dialog.edgeToEdgeCallback = new EdgeToEdgeCallback(dialog.bottomSheet, insets);
        BottomSheetBehavior behavior = dialog.behavior;
        // addBottomSheetCallback keeps the list free of duplicate entries.
        behavior.addBottomSheetCallback(dialog.edgeToEdgeCallback);
        // Returns the insets unchanged.
        return insets;
    }

    // OSSCompletedCallback
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // A service exception's text overrides a client exception's. Only the client exception
        // prints a stack trace. With neither, or with blank text, "上传失败" is used.
        String showMsg = null;
        if (clientException != null) {
            clientException.printStackTrace();
            showMsg = clientException.toString();
        }
        if (serviceException != null) {
            showMsg = serviceException.toString();
        }
        if (StringUtils.isBlank(showMsg)) {
            showMsg = "上传失败";
        }
        // The failure is reported as a response with code 500 and the error text. It is posted to
        // the main thread with the same runnable type the success path uses.
        YYResultResponse errorResponse = new YYResultResponse();
        errorResponse.resultCode = 500;
        errorResponse.resultMessage = showMsg;
        OssUploader uploader = (OssUploader) target;
        CommonUtils.runOnMainThread(new androidx.constraintlayout.motion.widget.c0_2(3, uploader, errorResponse));
        ((OssUploader) target).uploadTask = null;
    }

    // OSSCompletedCallback
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The success response carries code 200, and its JSON is the server callback return body.
        YYResultResponse response = new YYResultResponse();
        response.resultCode = 200;
        response.resultMessage = "success";
        response.resultJson = result.getServerCallbackReturnBody();
        result.getServerCallbackReturnBody();
        // uploadTask is cleared on the calling thread right after posting, without waiting for
        // main-thread delivery.
        OssUploader uploader = (OssUploader) target;
        CommonUtils.runOnMainThread(new androidx.constraintlayout.motion.widget.c0_2(3, uploader, response));
        ((OssUploader) target).uploadTask = null;
    }

    @Override
    public String toString() {
        // Only type 13 appends the target to the default text.
        switch (type) {
            case 13:
                return super.toString() + "{fragment=" + target + "}";
        }
        return super.toString();
    }
}
