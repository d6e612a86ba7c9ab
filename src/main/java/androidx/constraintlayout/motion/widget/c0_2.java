/*
 * Packs one deferred action into a Runnable. The constructor stores an integer kind, a target and
 * a payload, and run() switches on kind, casts target and payload to the types that branch
 * expects, and acts on them. Kinds 0 through 12 each have their own branch, and any other value
 * falls to the default click-resolving branch. A kind paired with objects of the wrong types
 * therefore fails with a ClassCastException only when run() executes. Only the kind 0 branch uses
 * the reflective readIntField helper.
 */
package androidx.constraintlayout.motion.widget;

import android.os.Bundle;
import android.view.View;

import app.account.listener.ProfileFragment;
import app.media.AudioInfo;
import app.media.ImageInfo;
import app.media.VideoInfo;
import app.callback.MultiCallbackHandler;
import app.account.listener.ProfileUpdateHandler;
import com.fenlador.lib.account.api.LibAccountApis;
import download.FileDownloadTask;
import oss.upload.OssUploader;
import oss.upload.YYResultResponse;
import app.handler.CallbackHolder;
import app.ui.payment.PresetOrderFragment;
import app.asr.home.AsrAlbumFragment;
import com.fenlador.lib.tools.asr.api.AsrApis;
import com.fenlador.lib.tools.asr.viewmodel.AsrFilePrecheckReq;
import com.fenlador.lib.tools.gpt.model.GptChatReq;
import com.fenlador.lib.tools.gpt.ui.chat.ChatFragment;
import com.fenlador.lib.tools.gpt.ui.chat.DelayedSendListener;
import app.model2.Holder;
import app.inspiration.InspirationApplyListener;
import app.inspiration.InspirationEditFragment;
import translate.TranslateCallback;
import ocr.OcrFragment;
import ocr.constants.OcrConstants;
import com.fenlador.lib.tools.ocr.api.OcrApis;
import com.fenlador.lib.tools.ocr.viewmodel.ImagePreCheckReq;
import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragment;
import app.export.ExportFragment;
import app.logging.ToastUtils;
import app.ui.chat.DebouncedClickListener;

import java.util.ArrayList;

public final class c0_2 implements Runnable
{
    /**
     * Selects the branch in run(); 0 to 12 are matched explicitly, and every other value, negative
     * ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Target and payload are held as Object and cast inside run(), so their real types are fixed
     * by kind; for example, kind 10 needs a TranslateCallback target and a String payload.
     */
    public final Object target;
    public final Object payload;

    public c0_2(int kind, Object target, Object payload)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Reads a named int field through reflection and returns -1 on any
     * ReflectiveOperationException. Because case 0 treats -1 as "skip", a missing field silently
     * disables that tag step instead of failing.
     */
    private static int readIntField(Object owner, String name)
    {
        try {
            // getDeclaredField looks only at the runtime class itself, so a field declared in a
            // superclass is not found and the result becomes -1.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            // Needed because the fields read here are private; without it getInt throws
            // IllegalAccessException and the method returns -1.
            field.setAccessible(true);
            return field.getInt(owner);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0:
                final ViewTransition transition = (ViewTransition) target;
                final View[] views = (View[]) payload;
                // The tag ids are private fields of ViewTransition.
                final int setsTag = readIntField(transition, "mSetsTag");
                final int clearsTag = readIntField(transition, "mClearsTag");

                // A tag id of -1 means skip. Otherwise every view gets the current nanoTime under
                // mSetsTag and has its mClearsTag tag cleared to null.
                if (setsTag != -1) {
                    // System.nanoTime() is called once per view, so views later in the array get
                    // slightly later stamps rather than one shared value.
                    for (View view : views) {
                        view.setTag(setsTag, System.nanoTime());
                    }
                }
                if (clearsTag != -1) {
                    for (int i = 0, length = views.length; i < length; i++) {
                        views[i].setTag(clearsTag, null);
                    }
                }
                break;
            case 1:
                // The request built is getAvatarOssPolicy for the file name and size. The handler
                // receives the fragment and the whole ImageInfo so it can act on the returned
                // policy.
                final ProfileFragment profileFragment = (ProfileFragment) target;
                final ImageInfo info = (ImageInfo) payload;
                final int requestCode = ProfileFragment.INITIAL_FLAG;

                // Prechecks the image by file name and size. The result goes to a ProfileUpdateHandler built with
                // code 27, which also holds the fragment and the info.
                MultiCallbackHandler.enqueue(LibAccountApis.api.getAvatarOssPolicy(info.fileName, info.size),
                                               true,
                                               new ProfileUpdateHandler(profileFragment, info, 27));

                break;
            case 2:
                final FileDownloadTask task = (FileDownloadTask) target;
                final String message = (String) payload;

                // With no listener attached, the error message is dropped without any other
                // effect.
                if (task.listener != null) {
                    task.listener.onError(message);
                }
                break;
            case 3:
                final OssUploader uploader = (OssUploader) target;
                final YYResultResponse response = (YYResultResponse) payload;

                // The dialog is dismissed only when it exists and is showing, so a run after the
                // dialog has already closed skips the dismiss call.
                if (uploader.progressDialog != null && uploader.progressDialog.isShowing()) {
                    uploader.progressDialog.dismiss();
                }

                // The listener is cleared after its success call, so a second run with the same
                // uploader does not notify again.
                if (uploader.uploadListener != null) {
                    uploader.uploadListener.onUploadSuccess(response);
                    uploader.uploadListener = null;
                }
                break;
            case 4:
                // app.handler.CallbackHolder is the chat stream listener and holds no owner; the
                // target here is the order page itself.
                final Object args = target;
                // The payload is the URL string handed to startPayment together with the fragment.
                final String url = (String) payload;

                // args must be a PresetOrderFragment.
                PresetOrderFragment.startPayment((PresetOrderFragment) args, url);
                break;
            case 5:
                final AsrAlbumFragment asrVideoFragment = (AsrAlbumFragment) target;
                final VideoInfo videoInfo = (VideoInfo) payload;
                final int requestCode2 = AsrAlbumFragment.REQUEST_CODE;

                // The video precheck sends name, size and duration. The handler built with code 1
                // keeps the fragment and the local realPath, not the whole VideoInfo.
                AsrFilePrecheckReq req = new AsrFilePrecheckReq();
                req.filename = videoInfo.fileName;
                req.length = videoInfo.size;
                req.duration = videoInfo.duration;

                final String targetPath = videoInfo.realPath;

                MultiCallbackHandler.enqueue(AsrApis.API.precheckFile(req),
                                               true,
                                               new app.ui.payment.MultiCallbackHandler(
                                                       1,
                                                       asrVideoFragment,
                                                       targetPath));

                break;
            case 6:
                final AsrAlbumFragment asrAudioFragment = (AsrAlbumFragment) target;
                final AudioInfo audioInfo = (AudioInfo) payload;
                final int requestCode3 = AsrAlbumFragment.REQUEST_CODE;

                // This mirrors the video branch but takes the file location from AudioInfo.path
                // instead of realPath, and uses the same handler code 1.
                AsrFilePrecheckReq req2 = new AsrFilePrecheckReq();
                req2.filename = audioInfo.fileName;
                req2.length = audioInfo.size;
                req2.duration = audioInfo.duration;

                final String targetPath2 = audioInfo.path;

                MultiCallbackHandler.enqueue(AsrApis.API.precheckFile(req2),
                                               true,
                                               new app.ui.payment.MultiCallbackHandler(
                                                       1,
                                                       asrAudioFragment,
                                                       targetPath2));

                break;
            case 7:
                final ChatFragment chatFragment = (ChatFragment) target;
                final String inputText = (String) payload;
                final int flag = ChatFragment.DEFAULT_VALUE;

                // A placeholder entry with number 2 and size 0 is appended to the adapter before
                // the request goes out, so the list shows a pending reply immediately.
                Holder holder = new Holder();

                holder.number = 2;
                holder.size = 0;

                chatFragment.messageAdapter.appendMessage(holder);

                GptChatReq chatReq = new GptChatReq();

                chatReq.setContent(inputText);

                // Earlier messages are attached as history only when chatMode is 1; in any other
                // mode only the new text is sent.
                if (chatFragment.chatMode == 1) {
                    chatReq.setHistory(chatFragment.messages);
                }

                // The generating flag is raised before the stream request starts. The
                // CallbackHolder built with code 12 receives the fragment, the placeholder and the
                // question text.
                chatFragment.setGenerating(true);

                CallbackHolder handler = new CallbackHolder(chatFragment, holder, inputText, 12);

                chatFragment.chatRequest.sendStreamRequest("/mapi/gpt/chat",
                                                    chatReq,
                                                    handler);

                break;
            case 8:
                final DelayedSendListener sendListener = (DelayedSendListener) target;
                final String question = (String) payload;
                final int flag2 = ChatFragment.DEFAULT_VALUE;
                // Passes the question to the fragment held by the listener; this branch builds no
                // request itself.
                sendListener.fragment.sendQuestion(question);
                break;
            case 9:
                // The target is the inspiration stream listener; its fragment gets the text.
                final InspirationEditFragment fragment = (
                        (InspirationApplyListener) target).fragment;
                final String str = (String) payload;

                fragment.outputEdit.setText(str);
                int textLength = fragment.outputEdit.length();
                // Collapses the selection at the end of the new text, so for "abc" the caret lands
                // at position 3 and no text is selected.
                fragment.outputEdit.setSelection(textLength, textLength);
                break;
            case 10:
                final TranslateCallback callback = (TranslateCallback) target;
                final String result = (String) payload;

                // Replaces the result view's text with the translation; no cursor or selection is
                // adjusted.
                callback.fragment.resultView.setText(result);

                break;
            case 11:
                final OcrFragment ocrFragment = (OcrFragment) target;
                final ImageInfo imageInfo = (ImageInfo) payload;
                final int requestCode4 = OcrFragment.requestCode;

                // The OCR precheck carries only name and size, with no duration. The handler built
                // with code 3 keeps the whole ImageInfo, unlike the ASR branches, which pass only
                // a path.
                ImagePreCheckReq req3 = new ImagePreCheckReq();
                req3.filename = imageInfo.fileName;
                req3.length = imageInfo.size;

                final int ocrValue = OcrConstants.value;

                MultiCallbackHandler.enqueue(OcrApis.api.precheckImage(req3),
                                               true,
                                               new app.ui.payment.MultiCallbackHandler(
                                                       3,
                                                       ocrFragment,
                                                       imageInfo));

                break;
            case 12:
                final TCEditorFragment editorFragment = (TCEditorFragment) target;
                final ArrayList<String> paths = (ArrayList<String>) payload;
                final int requestFlag = TCEditorFragment.REQUEST_CODE;

                final ExportFragment exportFragment;
                Bundle args2;

                exportFragment = new ExportFragment();

                // The paths go into the bundle returned by ensureArguments before the fragment is
                // pushed, so the export page already has COVER_PATHS when it starts.
                args2 = ToastUtils.ensureArguments(exportFragment);

                args2.putStringArrayList("COVER_PATHS", paths);

                editorFragment.requireNavigationFragment().pushFragment(exportFragment);

                break;
            default:
                final DebouncedClickListener self = (DebouncedClickListener) target;
                final View v = (View) payload;
                final int clickCount = self.clickCount;

                // A count of 1 means a single tap and opens the item; 2 means a double tap and
                // copies it. Any other count, and a null delegate, trigger nothing.
                if (clickCount == 1) {
                    if (self.holder.delegate != null)
                        self.holder.delegate.onItemClick(v, self.holder.getBindingAdapterPosition());
                } else if (clickCount == 2) {
                    if (self.holder.delegate != null)
                        self.holder.delegate.onItemCopy(self.holder.getBindingAdapterPosition());
                }

                // A null token removes every pending callback and message on this handler.
                // Resetting clickCount afterwards makes the next tap start a fresh count from
                // zero.
                self.handler.removeCallbacksAndMessages(null);
                self.clickCount = 0;
                break;
        }
    }
}
