package oss.upload;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenlador.lib.common.features.oss.OssPolicyData;
import com.fenlador.lib.common.features.oss.OssProgressDialog$OnCancelListener;
import com.fenlador.lib.common.features.oss.OssService$OnUploadListener;

import java.util.HashMap;
import java.util.Map;

import app.callback.MultiCallbackHandler;
import app.callback2.ActionDispatcher;
import app.logging.StringUtils;

/**
 * Uploads one file to OSS with the policy the server hands out (endpoint, bucket, object key and
 * the app server's callback). Progress shows in a bottom dialog; the outcome reaches the listener
 * once, on the main thread, through MultiCallbackHandler's OSS callback.
 */
public final class OssUploader implements OssProgressDialog$OnCancelListener {
    public final Context context;
    public OSSAsyncTask uploadTask;
    public UploadProgressDialog progressDialog;
    public OssService$OnUploadListener uploadListener;

    public OssUploader(Context context) {
        this.context = context;
    }

    public void upload(OssPolicyData policy, String filePath, OssService$OnUploadListener listener) {
        uploadListener = listener;
        if (listener != null) {
            listener.onUploadStart();
        }
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new UploadProgressDialog(context);
                progressDialog.setOnCancelListener(this);
            }
            progressDialog.show();
            progressDialog.updateProgress(0);
        }
        OSS oss = new OSSClient(context.getApplicationContext(), policy.endPoint, credentialProvider(), new ClientConfiguration());
        PutObjectRequest request = new PutObjectRequest(policy.bucket, policy.objectKey, filePath);
        // The app server learns of the upload through OSS's callback and answers with its envelope.
        if (StringUtils.isNotEmpty(policy.callbackUrl)) {
            Map<String, String> callback = new HashMap<>();
            callback.put("callbackUrl", policy.callbackUrl);
            callback.put("callbackBody", policy.callbackBody);
            request.setCallbackParam(callback);
        }
        request.setProgressCallback(new ActionDispatcher(this, 0));
        uploadTask = oss.asyncPutObject(request, new MultiCallbackHandler(this, 0));
    }

    // The policy carries no access key: the request goes out under the upload policy alone.
    private static OSSCredentialProvider credentialProvider() {
        return new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return "OSS policy:" + Integer.toHexString(content.hashCode());
            }
        };
    }

    // The cancel button of the progress dialog.
    @Override
    public void onCancel() {
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (uploadListener != null) {
            uploadListener.onUploadFailure();
            uploadListener = null;
        }
    }
}
