/*
 * Multipurpose callback whose mode and two untyped fields, owner and state, decide what each
 * method does; every method casts those fields to the types its creator stored. The one-argument
 * constructor either prepares two parallel lists for a ColorStateList (mode 10) or wraps a mode-0
 * PayResultHandler in a Handler, so posted payment results reach the listener in state. Other
 * creators pass owner and state directly, such as an AuditionService with an md5 cache key, an
 * adapter pair for anchor clicks, or a downloader with a file path for video export. The streaming
 * and audition helpers create their client or service on first use and keep it here.
 */
package app.ui.payment;

import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.style.ClickableSpan;

import androidx.appcompat.widget.AppCompatEditText;

import app.asr.home.AsrAlbumFragment;
import app.audition.AuditionService;
import app.callback.ApiClient;
import app.logging.JsonUtil;
import app.logging.LogUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.media.ImageInfo;
import ocr.OcrFragment;
import oss.upload.OssUploader;
import app.sse.RealEventSource;
import app.stream.ChatStreamListener;
import app.tts.alias.AliasEditor;
import app.tts.anchors.AnchorListAdapter;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.common.data.QXJson;
import com.fenlador.lib.common.features.oss.OssPolicyData;
import com.fenlador.lib.common.features.sse.EventSource;
import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.asr.viewmodel.AsrFilePrecheckBean;
import com.fenlador.lib.tools.gpt.api.OpenAiService$OnEventListener;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.service.IAuditionService;
import com.fenlador.lib.tts.service.TtsAuditionDelegate;
import com.fenlador.lib.tts.ui.anchor.TtsAnchorViewHolder$OnClickListeners;
import com.fenlador.lib.tts.ui.anchor.TtsAnchorsAdapter$Delegate;
import com.fenlador.lib.tts.ui.home.TtsHomeAnchorAdapter;
import com.fenlador.lib.tts.ui.input.TtsAliasDialog;
import com.fenlador.lib.tts.viewmodel.TtsAuditionDTO;
import com.fenlador.lib.tts.viewmodel.TtsAuditionReq;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.CookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;

import home.AnchorAdapter;
import tts.task.ui.TaskAudioDownloader;

public final class MultiCallbackHandler implements ah, ApiSuccessHandler, TtsAnchorViewHolder$OnClickListeners, IAuditionService, TtsAliasDialog.OnAliasSetListener, FFmpegExecuteCallback
{
    /**
     * Chooses branches in onPlayClick, onSelectClick and onSuccess2. The values used are 1, 3, 5,
     * 6 and 10, and any value a switch does not list goes to its default branch.
     */
    public final int mode;
    /**
     * What this holds depends on the creator: a Handler, an adapter, an AuditionService, an event
     * source, a list of ArrayHolders, or an object passed to the three-argument constructor.
     */
    public Object owner;
    /**
     * Also depends on the creator: a pay-result listener, a color list, a cache key or file path,
     * the OkHttpClient built on first use, or the audition delegate.
     */
    public Object state;
    
    public MultiCallbackHandler(final int mode) {
        this.mode = mode;
        if (mode != 10) {
            this.owner = new Handler(new PayResultHandler(this, 0));
            return;
        }
        // Mode 10 collects colors and their state sets for a ColorStateList
        this.state = new ArrayList();
        this.owner = new ArrayList();
    }
    
    /**
     * Leaves owner and state null. sendStreamRequest and startAudition rely on that null to build
     * their client or service the first time they run.
     */
    public MultiCallbackHandler(final int mode, final int ignored) {
        this.mode = mode;
    }
    
    public MultiCallbackHandler(final int mode, final Object owner, final Object state) {
        this.mode = mode;
        this.owner = owner;
        this.state = state;
    }
    
    @Override
    public final void a(final boolean b, final String s) {
        // Nothing happens when the flag is false. Otherwise the clock is read once and that value
        // is stamped on every bean in state. Each bean is then passed with owner to the reflected
        // static method; an exception for one bean is printed and the loop goes on to the next.
        if (b) {
            al.c("[UserInfo] Successfully uploaded user info.");
            final long currentTimeMillis = System.currentTimeMillis();
            for (final UserInfoBean userInfoBean : (List<UserInfoBean>) this.state) {
                userInfoBean.f = currentTimeMillis;
                try {
                    // r.a is package-private in the Bugly SDK.
                    java.lang.reflect.Method saveMethod = r.class.getDeclaredMethod("a", r.class, UserInfoBean.class, boolean.class);
                    saveMethod.setAccessible(true);
                    saveMethod.invoke(null, (r) this.owner, userInfoBean, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Adds the color to state and a copy of the state-set array to owner in the same call, so
     * index i in both lists describes one entry. Both lists exist only after the mode-10
     * constructor.
     */
    public final void addStateColor(final int[] array, final int n) {
        ((ArrayList<Integer>)this.state).add(n);
        final ArrayHolder arrayHolder = new ArrayHolder();
        for (int i = 0; i < array.length; ++i) {
            arrayHolder.items.add(array[i]);
        }
        ((ArrayList<ArrayHolder>)this.owner).add(arrayHolder);
    }
    
    /**
     * Copies the two parallel lists into arrays in insertion order. ColorStateList uses the first
     * state set that matches, so the order in which entries were added decides which color wins.
     */
    public final ColorStateList buildColorStateList() {
        final int[] array = new int[((ArrayList)this.state).size()];
        for (int i = 0; i < ((ArrayList)this.state).size(); ++i) {
            array[i] = (int)((ArrayList)this.state).get(i);
        }
        final int[][] array2 = new int[((ArrayList)this.owner).size()][];
        for (int j = 0; j < ((ArrayList)this.owner).size(); ++j) {
            final ArrayList items = ((ArrayHolder)((ArrayList)this.owner).get(j)).items;
            // An empty state set becomes int[0], which matches every state, so no entry added
            // after it is ever chosen.
            if (((ArrayList)items).size() == 0) {
                array2[j] = new int[0];
            }
            else {
                array2[j] = new int[((ArrayList)items).size()];
                for (int k = 0; k < ((ArrayList)items).size(); ++k) {
                    array2[j][k] = (int)((ArrayList)items).get(k);
                }
            }
        }
        return new ColorStateList(array2, array);
    }
    
    @Override
    public final void onAliasSet(final String s, final String s2) {
        // Stores the alias on owner, then rewrites the span held by state inside owner's edit
        // text, using state's name and value.
        final AliasEditor aliasEditor = (AliasEditor)this.owner;
        aliasEditor.name = s;
        aliasEditor.value = s2;
        final AppCompatEditText editText = aliasEditor.getEditText();
        final AliasEditor aliasEditor2 = (AliasEditor)this.state;
        final Editable text = editText.getText();
        if (text == null) {
            return;
        }
        final ClickableSpan clickableSpan = (ClickableSpan)aliasEditor2.span;
        final int spanStart = text.getSpanStart((Object)clickableSpan);
        final int spanEnd = text.getSpanEnd((Object)clickableSpan);
        // A span that is no longer attached to the text reports -1, and then nothing is replaced.
        if (spanStart == -1 || spanEnd == -1) {
            return;
        }
        final String name;
        switch (aliasEditor2.type) {
            case 0:
                name = aliasEditor2.name;
                break;
            default:
                name = aliasEditor2.name;
                break;
        }
        // For name a1 and value b2 the tag is [@a1=b2#], which is 10 characters long.
        final String format = StringUtils.format("[@%s=%s#]", name, aliasEditor2.value);
        text.replace(spanStart, spanEnd, (CharSequence)format);
        final int n = spanStart + format.length();
        // Reattaches the same span over the new text with flag 33 (exclusive at both ends) and
        // puts the cursor just after it. For example, a 10-character tag inserted at 4 gives a
        // span from 4 to 14 and the cursor at 14.
        text.setSpan((Object)clickableSpan, spanStart, n, 33);
        Selection.setSelection(text, n, n);
    }
    
    /**
     * Cancellation and per-frame progress are ignored; the dialog text changes only in onStart,
     * onSuccess and onFailure.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onProgress(final int frame) {
    }
    
    @Override
    public final void onFailure() {
        ((TaskAudioDownloader)this.owner).downloadDialog.progressText.setText((CharSequence)"视频生成失败");
        ((TaskAudioDownloader)this.owner).downloadDialog.dismiss();
        ((TaskAudioDownloader)this.owner).cache = null;
        ToastUtils.showToast("导出视频失败");
    }
    
    @Override
    public final void onPlayClick(final int n) {
        switch (this.mode) {
            default: {
                final TtsHomeAnchorAdapter.Delegate delegate = ((AnchorAdapter)this.owner).delegate;
                if (delegate != null) {
                    delegate.onAnchorPlay((AnchorAdapter)this.state, n);
                }
                return;
            }
            case 6: {
                final TtsAnchorsAdapter$Delegate delegate = (TtsAnchorsAdapter$Delegate)((AnchorListAdapter)this.owner).delegate;
                if (delegate != null) {
                    delegate.onAnchorPlay((AnchorListAdapter)this.state, n);
                }
                return;
            }
        }
    }
    
    @Override
    public final void onSelectClick(final int n) {
        switch (this.mode) {
            default: {
                final TtsHomeAnchorAdapter.Delegate delegate = ((AnchorAdapter)this.owner).delegate;
                if (delegate != null) {
                    delegate.onAnchorSelect((AnchorAdapter)this.state, n);
                }
                return;
            }
            case 6: {
                final TtsAnchorsAdapter$Delegate delegate = (TtsAnchorsAdapter$Delegate)((AnchorListAdapter)this.owner).delegate;
                if (delegate != null) {
                    delegate.onAnchorSelect((AnchorListAdapter)this.state, n);
                }
                return;
            }
        }
    }
    
    @Override
    public final void onStart() {
        ((TaskAudioDownloader)this.owner).downloadDialog.progressText.setText((CharSequence)"生成视频...");
    }
    
    @Override
    public final void onSuccess() {
        ((TaskAudioDownloader)this.owner).downloadDialog.progressText.setText((CharSequence)"已导出到相册");
        ((TaskAudioDownloader)this.owner).downloadDialog.dismiss();
        ((TaskAudioDownloader)this.owner).cache = null;
        ToastUtils.showToast("已导出到相册");
        // The file at the path in state is added to the album only after the dialog is closed and
        // the cache cleared.
        LogUtils.insertToAlbum(((TaskAudioDownloader)this.owner).context, (String)this.state);
    }
    
    @Override
    public final void onSuccess2(final YYResult yyResult) {
        // Mode 1 handles an upload precheck, mode 3 an OCR upload policy, and any other mode an
        // audition response. Each branch casts yyResult.data to its own type.
        switch (this.mode) {
            case 1: {
                final AsrFilePrecheckBean asrFilePrecheckBean = (AsrFilePrecheckBean)yyResult.data;
                if (asrFilePrecheckBean.isSuccess()) {
                    final AsrAlbumFragment asrAlbumFragment = (AsrAlbumFragment)this.owner;
                    final OssPolicyData policy = asrFilePrecheckBean.policy;
                    final String s = (String)this.state;
                    // One uploader is created per fragment and reused for later files.
                    if (asrAlbumFragment.uploader == null) {
                        asrAlbumFragment.uploader = new OssUploader(asrAlbumFragment.getContext());
                    }
                    asrAlbumFragment.uploader.upload(policy, s, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(asrAlbumFragment, 5));
                    return;
                }
                // A failed precheck shows the server's status text in an alert with no action
                // handler.
                UIAlertDialog.show(((AsrAlbumFragment)this.owner).getContext(), "提取失败", asrFilePrecheckBean.statusText, (UIAlertDialog$ActionHandler) null);
                return;
            }
            case 3: {
                final OssPolicyData ossPolicyData = (OssPolicyData)yyResult.data;
                final OcrFragment ocrFragment = (OcrFragment)this.owner;
                ocrFragment.ocrEngine.upload(ossPolicyData, ((ImageInfo)this.state).path, new OcrUploadListener(ocrFragment));
                return;
            }
            default: {
                // If stopAudition set cancelled before the response arrived, the response is
                // dropped without being cached or played.
                if (((AuditionService)this.owner).cancelled) {
                    return;
                }
                final TtsAuditionDTO ttsAuditionDTO = (TtsAuditionDTO)yyResult.data;
                if (!ttsAuditionDTO.isSuccess()) {
                    ((AuditionService)this.owner).reportError(ttsAuditionDTO.status, ttsAuditionDTO.statusText);
                    return;
                }
                ((AuditionService)this.owner).notifyProgress(3);
                // Caches the response under the request's md5 for later auditions
                QXFileManager.writeTextToFile(QXJson.toJson(ttsAuditionDTO), QXFileManager.joinPath(QXFileManager.subCacheFilePath("tts"), (String)this.state));
                ((AuditionService)this.owner).play(ttsAuditionDTO.data, ttsAuditionDTO.type);
                return;
            }
        }
    }
    
    /**
     * Posts the request object as JSON to the stream host plus path s. The server-sent-event
     * connection then hands each event to the listener through ChatStreamListener.
     */
    public final void sendStreamRequest(final String s, final ProguardType proguardType, final OpenAiService$OnEventListener onEventListener) {
        // The client is built once and kept in state. The 300-second read timeout bounds the gap
        // between received bytes, so a slow stream is not cut off sooner.
        if ((OkHttpClient)this.state == null) {
            final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            final TimeUnit seconds = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(120L, seconds);
            clientBuilder.readTimeout(300L, seconds);
            clientBuilder.writeTimeout(300L, seconds);
            clientBuilder.retryOnConnectionFailure(true);
            this.state = new OkHttpClient(clientBuilder);
        }
        final OkHttpClient client = (OkHttpClient)this.state;
        final String json = QXJson.toJson(proguardType);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader("Accept", "text/event-stream");
        final CookieJar liveData = ApiClient.cookieJar;
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("User-Agent", ApiClient.userAgent);
        hashMap.put("Device-Id", ApiClient.deviceId);
        hashMap.put("Device-Brand", ApiClient.deviceBrand);
        hashMap.put("Device-Model", ApiClient.deviceModel);
        // Authorization is added only when a token exists. Any header whose value is null is
        // skipped, because OkHttp's addHeader rejects null values.
        if (StringUtils.isNotEmpty(QXAccountCenter.token())) {
            hashMap.put("Authorization", "Bearer " + QXAccountCenter.token());
        }
        for (final String s2 : hashMap.keySet()) {
            final String s3 = hashMap.get(s2);
            if (s3 != null) {
                requestBuilder.addHeader(s2, s3);
            }
        }
        // The host comes from the system property and falls back to a built-in default; s is
        // appended as is.
        requestBuilder.url(System.getProperty("qingxiu.stream.host", "https://www.app-service.example").concat(s));
        Objects.requireNonNull(body, "body");
        requestBuilder.method("POST", body);
        final Request request = requestBuilder.build();
        // Server-sent events stream; the listener receives the streamed answer
        final RealEventSource eventSource = new RealEventSource(request, new ChatStreamListener(this, onEventListener));
        // The new event source replaces any earlier one in owner, so only the latest stream can be
        // reached from this object.
        this.owner = eventSource;
        eventSource.connect(client);
    }
    
    /**
     * Keeps one AuditionService per handler. If the cache file for req.md5() holds valid JSON,
     * that response is played; otherwise the audition is requested, and a mode-5 handler caches
     * and plays the result.
     */
    public final void startAudition(final TtsAuditionReq req) {
        if ((AuditionService)this.owner == null) {
            final AuditionService auditionService = new AuditionService();
            this.owner = auditionService;
            // The delegate is bound only when the service is first created, so a later change to
            // state has no effect on it.
            auditionService.delegate = (TtsAuditionDelegate)this.state;
        }
        final AuditionService auditionService = (AuditionService)this.owner;
        // Clearing the flag lets a new audition play even after stopAudition.
        auditionService.cancelled = false;
        final String[] names = new String[1];
        final String md5 = names[0] = req.md5();
        final String cached = QXFileManager.readTextFromFile(QXFileManager.joinPath(QXFileManager.subCacheFilePath("tts"), names));
        TtsAuditionDTO dto;
        // An empty or non-JSON cache file leaves dto null, so the request goes to the network.
        if (!StringUtils.isEmpty(cached) && JsonUtil.isJson(cached)) {
            dto = QXJson.toObject(cached, TtsAuditionDTO.class);
        }
        else {
            dto = null;
        }
        if (dto != null) {
            auditionService.play(dto.data, dto.type);
        }
        else {
            final Call<YYResult<TtsAuditionDTO>> call = TtsApis.instance.requestAudition(req);
            final AuditionProgressHandler completeHandler = new AuditionProgressHandler(auditionService);
            final MultiCallbackHandler successHandler = new MultiCallbackHandler(5, auditionService, md5);
            final com.fenlador.lib.account.ui.widget.MultiCallbackHandler errorHandler = new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(auditionService, 15);
            app.callback.MultiCallbackHandler.getInstance().enqueueCall(call, true, completeHandler, errorHandler, successHandler);
        }
    }
    
    /**
     * Marks the service cancelled so a pending response is dropped in onSuccess2. It stops
     * playback only if the player is playing, then reports progress 0. Before the first
     * startAudition, owner is null and the call does nothing.
     */
    public final void stopAudition() {
        if (this.owner != null) {
            ((AuditionService)this.owner).cancelled = true;
            if (((AuditionService)this.owner).player != null) {
                final MediaPlayer player = ((AuditionService)this.owner).player.player;
                final boolean b = player != null && player.isPlaying();
                if (b) {
                    ((AuditionService)this.owner).player.stopPlayback();
                }
            }
            ((AuditionService)this.owner).notifyProgress(0);
        }
    }
}
