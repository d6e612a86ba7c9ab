/*
 * Routes many unrelated callbacks through one object: an int mode and an untyped target, both
 * fixed at construction, decide what each callback does. Each callback casts target to the host it
 * expects, such as a fragment, view model, dialog, download holder or widget, and updates it with
 * API results, download and upload progress, playback state, crop rotation or text edits. Only
 * onProgress(boolean), onSuccess2 and onFailure2 branch on mode. The other callbacks depend only
 * on the target's runtime type. Nothing checks that mode and target match, so a wrong pairing
 * throws ClassCastException when the callback fires.
 */
package com.fenlador.lib.account.ui.widget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.fenlador.lib.account.viewmodel.SmsCodeDTO;
import com.fenlador.lib.common.api.ApiFailureHandler;
import com.fenlador.lib.common.api.ApiProgressHandler;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.data.QXJson;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.common.features.download.QXSingleDownloader$OnSingleDownloadListener;
import com.fenlador.lib.common.features.media.SingleAudioPlayer$AudioDelegate;
import com.fenlador.lib.common.features.oss.OssService$OnUploadListener;
import com.fenlador.lib.common.features.payment.PresetOrderData;
import com.fenlador.lib.common.features.payment.WxPrepayOrder;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.common.model.YYStatusData;
import com.fenlador.lib.tools.asr.viewmodel.AsrFileTaskResultBean;
import com.fenlador.lib.tools.gpt.ui.chat.ChatFragment;
import com.fenlador.lib.tools.home.data.ToolsMenuData;
import com.fenlador.lib.tools.zalvalix.ui.pip.TPPipActivity;
import com.fenlador.lib.tools.videoextract.viewmodel.VideoExtractResult;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.input.IBreakTimeSetListener;
import com.fenlador.lib.tts.ui.multi.TtsMultiEditorFragment;
import com.fenlador.lib.tts.ui.multi.TtsMultiToolbarClickListener;
import com.fenlador.lib.tts.ui.multi.TtsMultiVoiceFragment;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.lib.tts.viewmodel.BannerList;
import com.fenlador.lib.tts.viewmodel.TtsAnchorDetailsData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSceneList;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSearchOptionsData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import com.fenlador.lib.tts.viewmodel.TtsDraftDetailData;
import com.fenlador.qingxiu.business.mine.viewmodel.CustomerServiceCodeData;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;
import com.fenlador.uikit.controller.UIViewController;
import com.fenlador.uikit.libs.crop.util.RotationGestureDetector;
import com.fenlador.uikit.libs.crop.util.RotationInfo;
import com.fenlador.uikit.libs.crop.view.GestureCropImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.about.ConfigFragment;
import app.asr.task.MultiTypeListAdapter;
import app.tts.anchors.AnchorFilterDialog;
import app.asr.home.AsrAlbumFragment;
import app.asr.home.AsrLinkFragment;
import app.audition.AuditionService;
import home.BannerViewModel;
import app.callback2.ActionDispatcher;
import config.ConfigResource;
import app.tts.TaskResultDialog;
import download.CancelListener;
import download.DownloadDialogHolder;
import download.SingleDownloadDialog;
import app.draft.DraftDetailFragment;
import app.gpt.GptHomeFragment;
import com.fenlador.lib.tts.ui.input.TtsInputLayout;
import app.media.ScanCompleteListener;
import app.tools.menu.ToolsMenuViewModel;
import mine.PosterDialog;
import app.model2.Holder;
import navigation.FragmentNavigator;
import notification.NotificationCenter;
import app.ui.payment.PresetOrderFragment;
import products.ToolsProductList;
import tts.anchor.sample.SampleViewModel;
import tts.task.ui.TtsTaskDetailFragment;
import lorromex.ScriptEditFragment;
import oss.upload.YYResultResponse;
import app.logging.ListUtils;
import app.logging.LogUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import videoextract.VideoExtractFragment;
import vip.AsrVipPromptDialog;
import vip.VipFragment;
import wechat.WxApiProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class MultiCallbackHandler implements
        ApiProgressHandler, ApiSuccessHandler, QXSingleDownloader$OnSingleDownloadListener, OssService$OnUploadListener, ApiFailureHandler, UIAlertDialog$ActionHandler, IBreakTimeSetListener, SingleAudioPlayer$AudioDelegate, RotationGestureDetector.OnRotationGestureListener {
    /**
     * Selects the branch in onProgress(boolean), onSuccess2 and onFailure2. Download, upload,
     * playback, rotation, input and action callbacks ignore it.
     */
    public int mode;
    /**
     * Must have the runtime type that the callbacks used for this mode cast it to. It is public
     * and reassignable, and no cast is checked in advance.
     */
    public Object target;

    /**
     * Mode 27 makes target a Properties object read from ConfigResource.
     */
    public MultiCallbackHandler() {
        this(27);
    }

    /**
     * Mode 27 loads Properties. Any other mode starts with an empty ArrayList, which addItem
     * appends to.
     */
    public MultiCallbackHandler(int mode) {
        this.mode = mode;
        switch (mode) {
            case 27:
                Properties prop = null;
                try {
                    // The Properties object is created before the stream opens, so a failed open
                    // or read still leaves an empty or partly filled Properties in target rather
                    // than null.
                    prop = new Properties();
                    try (InputStream in = ConfigResource.openStream()) {
                        prop.load(in);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                target = prop;
                break;
            default:
                target = new ArrayList<>();
                break;
        }
    }

    /**
     * Stores the object without any type check. The caller must pick a mode whose branch casts
     * target to this object's class.
     */
    public MultiCallbackHandler(Object object, int mode) {
        this.mode = mode;
        target = object;
    }

    /**
     * Mode 26 pairs with onRotate. onRotate does not read mode, only the crop view.
     */
    public MultiCallbackHandler(GestureCropImageView cropImageView) {
        this.mode = 26;
        target = cropImageView;
    }

    // The extra argument is ignored; behaves like the single-argument constructor.
    public MultiCallbackHandler(GestureCropImageView cropImageView, int variant) {
        this(cropImageView);
    }

    @Override
    public boolean onProgress(boolean showing) {
        switch (mode) {
            case 0:
                return false;
            default:
                if (showing)
                    ((app.meldefen.VipFragment) target).productRecyclerView.showLoadingView();
                else
                    ((app.meldefen.VipFragment) target).productRecyclerView.showEmptyView();

                return true;
        }
    }

    @Override
    public void onComplete(String filePath) {
        ((DownloadDialogHolder) target).singleDialog.dismiss();
        DownloadDialogHolder instance = (DownloadDialogHolder) target;
        Context context = instance.context;
        // Branches on the holder's mode field, not on this handler's mode. Holder modes other than
        // 1, 2 and 3 only get the closing dialog.
        switch (instance.mode) {
            case 1:
                // An empty path skips publishing, but the success dialog below still appears.
                if (!StringUtils.isEmpty(filePath)) {
                    File audioFile = new File(filePath);
                    ContentResolver resolver = context.getContentResolver();
                    // MediaStore date columns hold seconds, so milliseconds are divided by 1000:
                    // 12_345 ms becomes 12.
                    long currentTime = System.currentTimeMillis() / 1000;
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Audio.Media.TITLE, audioFile.getName());
                    values.put(MediaStore.Audio.Media.DATE_MODIFIED, currentTime);
                    values.put(MediaStore.Audio.Media.DATE_ADDED, currentTime);
                    values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
                    values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, audioFile.getName());
                    values.put(MediaStore.Audio.Media.SIZE, audioFile.length());
                    // From Q on, the row gets no DATA path. IS_PENDING 0 leaves it visible at
                    // once. Before Q, DATA points the row straight at the downloaded file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Audio.Media.DATE_TAKEN, currentTime);
                        values.put(MediaStore.Audio.Media.IS_PENDING, 0);
                    } else {
                        values.put(MediaStore.Audio.Media.DATA, audioFile.getAbsolutePath());
                    }

                    // The AUTHOR column exists only from R, so older releases set the same tags
                    // without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        values.put(MediaStore.Audio.Media.ARTIST, "示例网");
                        values.put(MediaStore.Audio.Media.AUTHOR, "示例网");
                        values.put(MediaStore.Audio.Media.ALBUM, "示例网-AI配音");
                        values.put(MediaStore.Audio.Media.ALBUM_ARTIST, "示例网");
                    } else {
                        values.put(MediaStore.Audio.Media.ARTIST, "示例网");
                        values.put(MediaStore.Audio.Media.ALBUM, "示例网-AI配音");
                        values.put(MediaStore.Audio.Media.ALBUM_ARTIST, "示例网");
                    }

                    // insert can return null. The fallback then asks the media scanner, through a
                    // broadcast, to pick up the file by its file URI.
                    Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        Uri uri2 = Uri.fromFile(audioFile);
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri2));
                    } else {
                        // From Q on the entry has no path, so the downloaded bytes are written into it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try (InputStream in = new FileInputStream(audioFile);
                                 OutputStream out = resolver.openOutputStream(uri)) {
                                // android.os.FileUtils.copy exists only from Q, which the guard
                                // ensures. A copy failure is only printed, and the update and scan
                                // below still run.
                                FileUtils.copy(in, out);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Re-applies the same values to the row once the bytes are in place, then
                        // asks the scanner to index the original path as audio/mp3.
                        resolver.update(uri, values, null, null);
                        MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"audio/mp3"}, new ScanCompleteListener(1));
                    }
                }
                break;
            case 2:
                LogUtils.copyToDownloads(context, filePath);
                break;
            case 3:
                LogUtils.copyToMusic(context, filePath);
                break;
        }
        // Shown after every holder mode. For an empty path in holder mode 1 it still claims
        // success and shows the empty path.
        UIAlertDialog.show(instance.context, "下载成功", "已下载至目录:" + filePath, (UIAlertDialog$ActionHandler) null);
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onDelete() {
        ((TtsInputLayout) target).input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public void addItem(String item) {
        ((ArrayList) target).add(item);
    }

    @Override
    public void onBreakTimeSet(int time) {
        ((TtsInputLayout) target).insertBreakTag(((TtsInputLayout) target).getSelection(), time);
    }

    @Override
    public void onRotate(RotationInfo detector) {
        GestureCropImageView target = (GestureCropImageView) this.target;
        float angle = detector.angle;
        float px = target.midPointX;
        float py = target.midPointY;
        if (angle != 0F) {
            Matrix tempMatrix = target.currentImageMatrix;
            tempMatrix.postRotate(angle, px, py);
            target.setImageMatrix(tempMatrix);

            if (target.transformImageListener != null) {
                target.getMatrixAngle(tempMatrix);
                target.transformImageListener.onRotated();
            }
        }
    }

    @Override
    public void onSuccess2(YYResult result) {
        switch (mode) {
            case 17: {
                TtsDraftDetailData data = (TtsDraftDetailData) result.data;
                DraftDetailFragment.bindDetail(((DraftDetailFragment) target), data);
                break;
            }
            case 9: {
                List data = (List) result.data;
                ((GptHomeFragment) target).renderCommonMenus(data);
                ((GptHomeFragment) target).subscriptionLoaded = true;
                if (null != data)
                    UserDefaults.putJson("gpt_home_common_use_menus", data);//保存本地

                break;
            }
            case 11: {
                // The converted list is cached before it is published, and the update time is
                // stamped in milliseconds. LiveData.setValue must run on the main thread.
                ArrayList<ToolsMenuData> data = ToolsMenuData.fromArray((List) result.data);
                UserDefaults.putJson("TOOLS_MENU_CACHE", data);//保存本地
                ((ToolsMenuViewModel) target).getMenus().setValue(data);
                ((ToolsMenuViewModel) target).menuCache.lastUpdateTime = System.currentTimeMillis();
                break;
            }
            case 13: {
                UIAlertDialog.showMessage(((ScriptEditFragment) target).getContext(), "修改成功",
                        new ActionDispatcher(this, 19));
                break;
            }
            case 7: {
                ToolsProductList data = (ToolsProductList) result.data;
                ((VipFragment) target).productView.setData(data);
                break;
            }
            case 20: {
                // pendingVoice must already be set, because its anchor id, name and avatar are
                // overwritten from the new details before the header views are refreshed.
                TtsMultiEditorFragment that = ((TtsMultiEditorFragment) target);
                TtsAnchorDetailsData data = (TtsAnchorDetailsData) result.data;
                that.anchorDetails = data;
                int id = that.anchorDetails.id;

                TtsMultiVoiceItemData voiceItemDTO = that.pendingVoice;
                voiceItemDTO.anchorId = id;
                voiceItemDTO.anchorName = that.anchorDetails.name;
                String avatar = that.anchorDetails.avatar;
                voiceItemDTO.anchorAvatar = avatar;

                that.anchorAvatarView.setAvatar(avatar);
                that.anchorAvatarView.setAiLevel(that.anchorDetails.aiLevel);
                that.anchorNameView.setText(that.anchorDetails.name);

                // While editing an existing voice item, the item is cleared and no template is
                // applied, so the current settings stay. Otherwise a template is chosen below.
                if (that.editing && that.voiceItem != null) {
                    that.voiceItem = null;
                } else {
                    TtsAnchorTemplateDTO targetData = null;
                    // lastRequestTime holds a template id here. For example, with value 7 and
                    // templates with ids [3, 7], id 7 is chosen. It is reset to 0 so the match is
                    // used only once. If nothing matches, the first template (id 3) is used. If
                    // there is none, nothing is applied.
                    if (that.lastRequestTime > 0 && that.anchorDetails.templateList != null) {
                        for (int i = 0; i < that.anchorDetails.templateList.size(); i++) {
                            TtsAnchorTemplateDTO item = that.anchorDetails.templateList.get(i);
                            if (item.id == that.lastRequestTime) {
                                targetData = item;
                                break;
                            }
                        }

                        that.lastRequestTime = 0;
                    }

                    if (targetData == null) {
                        targetData = (TtsAnchorTemplateDTO) ListUtils.getItem(0, that.anchorDetails.templateList);
                    }

                    if (targetData != null) {
                        that.applyTemplate(targetData);
                    }
                }
            }
            break;
            case 8: {
                String data = (String) result.data;
                // Empty replies add nothing. A non-empty reply is appended as a Holder with number
                // 2 and size 3.
                if (StringUtils.isNotEmpty(data)) {
                    Holder holder = new Holder();
                    holder.number = 2;
                    holder.size = 3;
                    holder.text = data;
                    ((ChatFragment) target).messageAdapter.appendMessage(holder);
                }
                break;
            }
            case 18: {
                BannerList data = (BannerList) result.data;
                ((BannerViewModel) target).getBanner().setValue(data);
                QXJson.toJson(data);
                UserDefaults.putJson("qx_banner_defaults", data);
                break;
            }
            case 14: {
                VideoExtractResult data = (VideoExtractResult) result.data;
                ((VideoExtractFragment) target).resultView.setup(data);
                ((VideoExtractFragment) target).resultView.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                PresetOrderData data = (PresetOrderData) result.data;
                // payMethod 1 needs a non-empty payUrl and opens it through the fragment.
                // payMethod 2 needs a WeChat prepay order. Any other combination does nothing, and
                // no message is shown.
                if (data.payMethod == 1 && StringUtils.isNotEmpty(data.payUrl)) {
                    PresetOrderFragment.startPayment(((PresetOrderFragment) target), data.payUrl);
                } else if (data.payMethod == 2 && data.wxPrepayOrder != null) {
                    WxPrepayOrder wxPrepayOrder = data.wxPrepayOrder;
                    Fragment fragment = (PresetOrderFragment) target;
                    // The prepay fields are copied unchanged into the WeChat PayReq, since the
                    // server-computed sign covers them.
                    PayReq req = new PayReq();
                    req.appId = wxPrepayOrder.appId;
                    req.partnerId = wxPrepayOrder.partnerId;
                    req.prepayId = wxPrepayOrder.prepayId;
                    req.packageValue = wxPrepayOrder.packageValue;
                    req.nonceStr = wxPrepayOrder.nonceStr;
                    req.timeStamp = wxPrepayOrder.timeStamp;
                    req.sign = wxPrepayOrder.sign;
                    Context context = fragment.getContext();
                    WxApiProvider.getInstance().getApi(context).sendReq(req);
                }
                break;
            }
            case 22: {
                TtsAnchorSceneList data = (TtsAnchorSceneList) result.data;
                SampleViewModel viewModel = (SampleViewModel) target;
                // sceneList is created lazily, so the first result also creates the LiveData
                // before setting its value.
                if (viewModel.sceneList == null) {
                    viewModel.sceneList = new MutableLiveData();
                }
                viewModel.sceneList.setValue(data);
                break;
            }
            case 16: {
                TtsAnchorSearchOptionsData data = (TtsAnchorSearchOptionsData) result.data;
                // Each of the four filter sections is reset to position 0 before its tag list is
                // replaced. firstLoad is cleared only after all four are filled.
                MultiTypeListAdapter adapter1 = ((AnchorFilterDialog) target).firstSectionAdapter;
                adapter1.selectedPosition = 0;
                adapter1.setItems(data.sexTagList);

                MultiTypeListAdapter adapter2 = ((AnchorFilterDialog) target).secondSectionAdapter;
                adapter2.selectedPosition = 0;
                adapter2.setItems(data.aiLevelTagList);

                MultiTypeListAdapter adapter3 = ((AnchorFilterDialog) target).thirdSectionAdapter;
                adapter3.selectedPosition = 0;
                adapter3.setItems(data.sceneTagList);

                MultiTypeListAdapter adapter4 = ((AnchorFilterDialog) target).fourthSectionAdapter;
                adapter4.selectedPosition = 0;
                adapter4.setItems(data.languageTagList);

                ((AnchorFilterDialog) target).firstLoad = false;

                break;
            }
            case 24: {
                // Shows a success dialog whose action goes back through an ActionDispatcher built
                // with this handler and code 28.
                String title = ((ConfigFragment) target).getString(R.string.feedback_submit_success);
                UIAlertDialog.show(((ConfigFragment) target).getContext(), "提交成功",
                        title,
                        new ActionDispatcher(this, 28));
                break;
            }
            case 21: {
                YYStatusData data = (YYStatusData) result.data;
                TtsMultiVoiceFragment that = ((TtsMultiVoiceFragment) target);
                // There are three outcomes. Success offers exit (code 4) and view (code 5). Status
                // 402 shows statusText and offers buy (code 6). Any other status shows statusText
                // with cancel only.
                if (data.isSuccess()) {
                    TaskResultDialog dialog = new TaskResultDialog();
                    dialog.iconRes = R.drawable.qx_status_success_fill;
                    dialog.message = "作品已添加，您可以在【我的】-【我的作品】中查看合成结果。";
                    TtsMultiToolbarClickListener exitListener = new TtsMultiToolbarClickListener(that, 4);
                    dialog.cancelText = "退出";
                    dialog.cancelListener = exitListener;
                    TtsMultiToolbarClickListener viewListener = new TtsMultiToolbarClickListener(that, 5);
                    dialog.confirmText = "查看作品";
                    dialog.confirmListener = viewListener;
                    dialog.show(that.self());
                } else if (data.status == 402) {
                    TaskResultDialog dialog = new TaskResultDialog();
                    dialog.iconRes = R.drawable.qx_status_payment_fill;
                    dialog.message = data.statusText;
                    dialog.cancelText = "放弃";
                    dialog.cancelListener = null;
                    TtsMultiToolbarClickListener buyListener = new TtsMultiToolbarClickListener(that, 6);
                    dialog.confirmText = "立即购买";
                    dialog.confirmListener = buyListener;
                    dialog.show(that.self());
                } else {
                    TaskResultDialog dialog = new TaskResultDialog();
                    dialog.iconRes = R.drawable.qx_status_failed_fill;
                    dialog.message = data.statusText;
                    dialog.cancelText = "取消";
                    dialog.cancelListener = null;
                    dialog.show(that.self());
                }
                break;
            }
            case 1: {
                SmsCodeDTO data = (SmsCodeDTO) result.data;
                // On success, the send time is saved in milliseconds and the button counts down
                // for data.interval. A null or failed reply shows a failure dialog, with no
                // message when data is null.
                if (data != null && data.isSuccess()) {
                    UserDefaults.put("qx_last_sms_code_time", System.currentTimeMillis());
                    ((SmsCodeRequestButton) target).startCountdown(data.interval);
                    UIAlertDialog.show(((SmsCodeRequestButton) target).getContext(), null, "短信验证码已发送",
                            new AlertDialogAction("好的", null));
                } else {
                    UIAlertDialog.show(((SmsCodeRequestButton) target).getContext(), "发送失败",
                            data != null ? data.statusText : null,
                            new AlertDialogAction("好的", null));
                }

                break;
            }
            default: {
                // Reached by every mode not listed above. It expects a PosterDialog and fills in
                // the QR image and WeChat id.
                CustomerServiceCodeData data = (CustomerServiceCodeData) result.data;
                ((PosterDialog) target).imageView.setImage(data.qrcode);
                ((PosterDialog) target).titleView.setText(data.wechatId);
                break;
            }
        }
    }

    @Override
    public void onUploadStart() {

    }

    @Override
    public void onUploadSuccess(YYResultResponse response) {
        boolean success = response.resultCode == 200;
        if (success) {
            if (StringUtils.isNotEmpty(response.resultJson)) {
                YYResult result = QXJson.parseResult(response.resultJson, AsrFileTaskResultBean.class);
                AsrAlbumFragment fragment = (AsrAlbumFragment) target;
                if (result.isSuccess()) {
                    UIAlertDialog.show(fragment.getContext(), "任务添加成功", "请稍后查看提取结果",
                            () -> NotificationCenter.post(null, "ASR_HOME_TASK_REFRESH"));
                } else {
                    int code = result.code;
                    String message = result.message;
                    if (code == 402) {
                        UIViewController host = fragment.self();
                        AsrVipPromptDialog dialog = new AsrVipPromptDialog();
                        dialog.host = host;
                        dialog.message = message;
                        dialog.show(host);
                    } else if (code == 202) {
                        UIAlertDialog.show(fragment.getContext(), "温馨提示", message, AlertDialogAction.CANCEL);
                    } else {
                        UIAlertDialog.show(fragment.getContext(), "任务添加失败", result.message, (UIAlertDialog$ActionHandler) null);
                    }
                }
            } else {
                UIAlertDialog.show(((AsrAlbumFragment) target).getContext(), "任务添加失败，服务器响应数据为空", response.resultMessage, (UIAlertDialog$ActionHandler) null);
            }
        } else {
            UIAlertDialog.show(((AsrAlbumFragment) target).getContext(), "上传失败", response.resultMessage, (UIAlertDialog$ActionHandler) null);
        }
    }

    @Override
    public void onUploadFailure() {

    }

    @Override
    public void onProgress(int progress) {
        ((DownloadDialogHolder) target).singleDialog.updateProgress(progress, true);
    }

    @Override
    public void onError(String message) {
        ((DownloadDialogHolder) target).singleDialog.dismiss();
        ToastUtils.showToast(message);
    }

    @Override
    public void onStart() {
        if (((DownloadDialogHolder) target).singleDialog == null)
            ((DownloadDialogHolder) target).singleDialog = new SingleDownloadDialog(((DownloadDialogHolder) target).context);
        ((DownloadDialogHolder) target).singleDialog.setOnCancelListener(new CancelListener(((DownloadDialogHolder) target), 1));
        ((DownloadDialogHolder) target).singleDialog.show();
    }

    @Override
    public boolean onFailure2(int statusCode, String statusText) {
        switch (mode) {
            case 6:
                switch (statusCode) {
                    case 402: {
                        UIViewController act = ((AsrLinkFragment) target).self();
                        AsrVipPromptDialog dialog = new AsrVipPromptDialog();
                        dialog.host = act;
                        dialog.message = statusText;
                        dialog.show(act);
                        break;
                    }
                    case 202:
                        UIAlertDialog.show(((AsrLinkFragment) target).getContext(), "温馨提示", statusText,
                                AlertDialogAction.CANCEL);
                        break;
                    default:
                        return false;
                }

                break;
            default:
                ((AuditionService) target).reportError(statusCode, statusText);
                return false;
        }

        return true;
    }

    @Override
    public void onPositionChanged(int state) {
        // State 1 shows loading and hides both icons. State 3 stops loading and shows pause. Any
        // other state stops loading and shows play.
        if (state == 1) {
            ((TtsTaskDetailFragment) target).loadingView.startIndicator();
            ((TtsTaskDetailFragment) target).playIv.setVisibility(View.GONE);
            ((TtsTaskDetailFragment) target).pauseIv.setVisibility(View.GONE);
        } else if (state == 3) {
            ((TtsTaskDetailFragment) target).loadingView.stopIndicator();
            ((TtsTaskDetailFragment) target).playIv.setVisibility(View.GONE);
            ((TtsTaskDetailFragment) target).pauseIv.setVisibility(View.VISIBLE);
        } else {
            ((TtsTaskDetailFragment) target).loadingView.stopIndicator();
            ((TtsTaskDetailFragment) target).playIv.setVisibility(View.VISIBLE);
            ((TtsTaskDetailFragment) target).pauseIv.setVisibility(View.GONE);
        }
    }

    /**
     * pos and dur are milliseconds and are formatted as whole seconds, so 65_400 becomes 65. adv
     * is a fraction rounded to a whole percent: 0.42 gives progress 42. playedPosition stores dur, so
     * the seek bar is enabled only once the duration is positive.
     */
    @Override
    public void onPlaybackUpdate(float adv, int pos, int dur) {
        ((TtsTaskDetailFragment) target).playedPosition = dur;
        ((TtsTaskDetailFragment) target).playedTv.setText(StringUtils.formatDuration(pos / 1000));
        ((TtsTaskDetailFragment) target).durationTv.setText(StringUtils.formatDuration(dur / 1000));

        ((TtsTaskDetailFragment) target).seekBar.setProgress((int) (adv * 100 + 0.5));
        ((TtsTaskDetailFragment) target).seekBar.setEnabled(((TtsTaskDetailFragment) target).playedPosition > 0L);
    }

    @Override
    public void onAction() {
        FragmentNavigator.open(((TPPipActivity) target));
    }
}
