/*
 * Routes many unrelated UI and library callbacks through one class. Each instance pairs a target
 * object with an int kind, and each callback method casts target to the type that callback works
 * on. Only onRefresh() and onAction() read kind; every other callback ignores it. The object and
 * kind passed to the constructor must therefore match the interface the instance is registered
 * through. When target is a Type, call() also supplies TypeResolver's cache with a map from type
 * variables to their arguments.
 */
package app.callback2;

import android.content.Context;
import android.os.AsyncTask;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.c0_2;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.util.TypeUtil;

import com.airbnb.lottie.network.c_2;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlador.lib.account.ui.widget.MultiCallbackHandler;
import com.fenlador.lib.common.base.BaseApplication;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.common.features.download.QXDownloadProgressDialog$OnCancelListener;
import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnImageSelectListener;
import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnVideoSelectListener;
import com.fenlador.lib.common.features.privacy.PrivacyDialogFragment;
import com.fenlador.lib.common.ui.QXTwosTabLayout;
import com.fenlador.lib.common.ui.QXWebFragment;
import com.fenlador.lib.common.ui.WebDialogFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.ralleza.ui.editor.TCCanvasView;
import com.fenlador.lib.tools.ralleza.ui.setting.TCSettingFragment;
import com.fenlador.lib.tools.ralleza.ui.widget.TCTextBox;
import com.fenlador.lib.tts.service.TtsAuditionPlayer$OnPlayStateChangeListener;
import com.fenlador.lib.tts.ui.input.TtsInput;
import com.fenlador.lib.tts.ui.input.TtsInputConnection$BackspaceListener;
import com.fenlador.lib.tts.ui.input.TtsInputLayout;
import com.fenlador.qingxiu.application.SplashActivity;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;
import com.fenlador.uikit.controller.UIViewController;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.asr.home.AsrTaskFragment;
import app.asr.task.AsrTaskDetailFragment;
import app.asr.task.MultiTypeListAdapter;
import app.account.listener.InviterBindFragment;
import app.account.listener.PasswordSetFragment;
import app.account.listener.PhoneBindFragment;
import app.account.listener.SecurityFragment;
import app.audition.AuditionService;
import app.logging.CommonUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.media.ImageInfo;
import app.media.VideoInfo;
import app.ui.payment.PresetOrderFragment;
import md5tool.Md5Fragment;
import md5tool.Md5Utils;
import navigation.FragmentNavigator;
import ocr.OcrFragment;
import oss.upload.OssUploader;
import oss.upload.ProgressUpdateTask;
import lorromex.ScriptAddFragment;
import lorromex.ScriptEditFragment;
import theme.colors.ThemeColors;
import tts.task.ui.TaskAudioDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared callback implementation; for callbacks with several uses, kind selects the action.
 */
public final class ActionDispatcher implements Func0, UIAlertDialog$ActionHandler, OSSProgressCallback,
        SwipeRefreshLayout.OnRefreshListener, OnRefreshListener, QXTwosTabLayout.OnTabSelectListener, Observer,
        PictureSelectorUtil$OnImageSelectListener, TCTextBox.OnDeleteListener,
        TabLayoutMediator.TabConfigurationStrategy, PictureSelectorUtil$OnVideoSelectListener,
        TtsAuditionPlayer$OnPlayStateChangeListener, TtsInputConnection$BackspaceListener,
        QXDownloadProgressDialog$OnCancelListener, PrivacyDialogFragment.OnAgreedListener
{
    /**
     * Holds the object that every callback acts on. Its required runtime type depends on which
     * callback fires, and a mismatch fails with ClassCastException at that method's cast.
     */
    public final Object target;
    /**
     * Picks the branch in onRefresh() and onAction(). For example, kind 11 makes onRefresh()
     * reload a WebDialogFragment, and kind 4 makes onAction() call loginOut and finish a
     * SecurityFragment.
     */
    public final int kind;

    /**
     * Stores both values as given; nothing checks that kind fits the type of object.
     */
    public ActionDispatcher( Object object, int i )
    {
        kind = i;
        target = object;
    }

    @Override
    public final void onTabSelected( int i )
    {
        // Position 0 shows tab 1 and every other position shows tab 2, so selection index 1 and
        // above all collapse onto showTab(2).
        AsrTaskDetailFragment asrtaskdetailfragment = (AsrTaskDetailFragment)target;
        if( i == 0 )
        {
            asrtaskdetailfragment.showTab(1);
        } else
        {
            asrtaskdetailfragment.showTab(2);
        }
    }

    @Override
    public final void onDelete( TCTextBox tctextbox, int i )
    {
        // The index i must be this box's position in textBoxes; otherwise another entry is
        // removed, or remove throws. Resetting selectedIndex to -1 keeps the canvas from pointing
        // at a removed or shifted entry.
        TCCanvasView tccanvasview = (TCCanvasView)target;
        tccanvasview.removeView(tctextbox);
        ((TCCanvasView) target).textBoxes.remove(i);
        ((TCCanvasView) target).selectedIndex = -1;
    }

    /**
     * This pull-to-refresh overload ignores kind and always reloads the first page through the
     * AsrTaskFragment's presenter.
     */
    @Override
    public final void onRefresh( RefreshLayout refreshLayout )
    {
        ((AsrTaskFragment) target).presenter.loadFirstPage();
    }

    /**
     * Maps each type variable to its actual argument. After each step the walk continues from the
     * raw class, and it stops once TypeUtil.toParameterizedType returns null. If a variable is
     * reached twice, the later put wins.
     */
    @Override
    public final Object call()
    {
        // target must be a Type here; TypeResolver creates these dispatchers with kind 0 for this
        // use.
        Type type = (Type) target;
        HashMap hashmap = new HashMap<>();
        while( type != null )
        {
            ParameterizedType parameterizedtype = TypeUtil.toParameterizedType(type);
            if( parameterizedtype == null )
            {
                break;
            }
            Type atype1[] = parameterizedtype.getActualTypeArguments();
            Class rawType = (Class) parameterizedtype.getRawType();
            type = rawType;
            TypeVariable atypevariable[] = rawType.getTypeParameters();
            for( int k = 0; k < atypevariable.length; k++ )
            {
                // Pairs the k-th declared parameter of the raw class with the k-th actual
                // argument. For example, Map<String, Integer> maps K to String and V to Integer.
                hashmap.put(atypevariable[k], atype1[k]);
            }
        }
        // The map is raw, with TypeVariable keys and Type values. A value can itself be a
        // TypeVariable, which TypeResolver.resolve follows further.
        return hashmap;
    }

    @Override
    public final void onRefresh()
    {
        switch( kind )
        {
        case 11:
        {
            // Kind 11 reloads the stored url only when StringUtils.isNotEmpty passes it, so a null
            // or empty url leaves the page unchanged.
            WebDialogFragment view = (WebDialogFragment)target;
            if( StringUtils.isNotEmpty(view.url) )
            {
                view.webView.loadUrl(view.url);
            }
            return;
        }

        default:
            // Every kind other than 11 treats target as a QXWebFragment and hands it to
            // QXWebFragment.dispatchRefresh.
            QXWebFragment.dispatchRefresh((QXWebFragment) target);
            return;
        }
    }

    @Override
    public final void onConfigureTab( TabLayout.Tab tab, int i )
    {
        TCSettingFragment tcsettingfragment = (TCSettingFragment)target;
        // tabTitles needs an entry for every position the mediator configures, or the index throws
        // ArrayIndexOutOfBoundsException.
        String s = tcsettingfragment.tabTitles[i];
        TextView textview = new TextView(tcsettingfragment.getContext());
        textview.setText(s);
        textview.setTextColor(ThemeColors.createColorStateList(tcsettingfragment.getContext(), R.color.ui_color_999, R.color.white));
        // 17 is Gravity.CENTER, the combination of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16).
        textview.setGravity(17);
        // TextView.setTextSize(float) takes its value in scaled pixels, so this is 13sp.
        textview.setTextSize(13F);
        // Clears the TextView's default background, leaving only the tab's own background visible.
        textview.setBackground(null);
        tab.setCustomView(textview);
    }

    @Override
    public final void onResult( boolean flag )
    {
        SplashActivity splashactivity = (SplashActivity)target;
        // When this application-level flag is set, the agree result decides: true opens the main
        // screen and false finishes the splash activity. Otherwise the main screen opens whatever
        // flag holds.
        if( BaseApplication.getInstance().isHuawei() )
        {
            if( flag )
            {
                splashactivity.jumpToMain();
                return;
            } else
            {
                splashactivity.finish();
                return;
            }
        } else
        {
            splashactivity.jumpToMain();
            return;
        }
    }

    @Override
    public final void onPlayStateChanged( int i )
    {
        AuditionService auditionservice = (AuditionService)target;
        // Turns player states into progress codes: 3 becomes 2, 5 becomes 4 and 0 stays 0. Any
        // other state sends no notification.
        if( i == 3 )
        {
            auditionservice.notifyProgress(2);
            return;
        }
        if( i == 5 )
        {
            auditionservice.notifyProgress(4);
            return;
        }
        if( i == 0 )
        {
            auditionservice.notifyProgress(0);
        }
    }

    @Override
    public final void onAction()
    {
        final int byte0 = kind;
        final Object obj = target;
        // The kind decides how target is unwrapped before the page is closed or cleared. Each kind
        // expects a different wrapper or fragment type.
        switch( byte0 )
        {
            case 3:
                ((InviterBindFragment) ((c_2) obj).b).finish();
                return;

            case 4:
            {
                UIViewController view = (SecurityFragment)obj;
                // Kind 4 calls loginOut before finishing. Kind 5 also calls it but pops only a
                // fragment attached to a navigation fragment, so a detached page stays open.
                QXAccountCenter.loginOut();
                view.finish();
                return;
            }

            case 5:
            {
                UIViewController view = (PasswordSetFragment)obj;
                QXAccountCenter.loginOut();
                if( view.isAttachedToNavigationFragment() )
                {
                    view.requireNavigationFragment().popFragment(true);
                }
                return;
            }

            case 6:
                ((PhoneBindFragment) ((c_2) obj).b).finish();
                return;

            case 8:
            {
                UIViewController view = (PresetOrderFragment)obj;
                // Kinds 8 and 9 both finish a PresetOrderFragment; they differ only in the
                // declared type of the local variable.
                view.finish();
                return;
            }

            case 9:
                ((PresetOrderFragment) obj).finish();
                return;

            case 10:
            {
                // Kind 10 unwraps app.callback.MultiCallbackHandler, while the default branch
                // unwraps the imported lib MultiCallbackHandler. Both post the finish to the main
                // thread through PageFinishAction.
                UIViewController page = (UIViewController) ((app.callback.MultiCallbackHandler) obj).target;
                CommonUtils.runOnMainThread(new PageFinishAction(page));
                return;
            }

            case 13:
            {
                // Kind 13 expects target itself to be a Context.
                FragmentNavigator.open((Context) obj);
                return;
            }

            case 18:
                ((ScriptAddFragment) obj).finish();
                return;

            case 19:
                ((ScriptEditFragment) ((MultiCallbackHandler) obj).target).finish();
                return;

            case 25:
                ((TtsInputLayout)obj).input.setText("");
                return;

            // Every unlisted kind, including 0, lands here and needs a lib MultiCallbackHandler
            // target; any other target throws ClassCastException.
            default:
            {
                UIViewController page = (UIViewController) ((MultiCallbackHandler) obj).target;
                CommonUtils.runOnMainThread(new PageFinishAction(page));
                return;
            }
        }
    }

    @Override
    public final boolean onBackspace()
    {
        // Returns true only when it has removed the whole text of a clickable span in one step.
        // Every other case returns false.
        TtsInput ttsinput = (TtsInput)target;
        boolean flag;
        if( ttsinput.getText() != null )
        {
            int i = ttsinput.getSelectionStart();
            int j = ttsinput.getSelectionEnd();
            // Only a collapsed caret counts; an active selection range returns false without
            // touching the text.
            if( i == j )
            {
                // With start equal to end, getSpans also returns spans that merely touch the
                // caret, such as one that ends or starts exactly there.
                ClickableSpan aclickablespan[] = (ClickableSpan[])ttsinput.getText().getSpans(i, j, android.text.style.ClickableSpan.class);
                if( aclickablespan.length != 0 )
                {
                    // Starts from the first span so that, if none begins before the caret, the
                    // start check below rejects it. The loop keeps the last span found that starts
                    // before the caret.
                    ClickableSpan clickablespan = aclickablespan[0];
                    // A backspace deletes before the caret: a tag that starts at the caret is skipped.
                    for (ClickableSpan span : aclickablespan) {
                        if (ttsinput.getText().getSpanStart(span) < i) {
                            clickablespan = span;
                        }
                    }
                    int k = ttsinput.getText().getSpanStart(clickablespan);
                    int l = ttsinput.getText().getSpanEnd(clickablespan);
                    // Example: a span covering 2..7 with the caret at 7 is removed, because 2 < 7.
                    // With the caret at 2 the span starts at the caret, k >= i holds, and nothing
                    // is removed.
                    if( k == -1 || l == -1 || k >= i )
                    {
                        flag = false;
                    } else
                    {
                        // Replacing k..l with an empty string deletes the span's entire text
                        // range, not a single character.
                        ttsinput.getText().replace(k, l, "");
                        flag = true;
                    }
                } else
                {
                    flag = false;
                }
            } else
            {
                flag = false;
            }
        } else
        {
            flag = false;
        }
        if( flag )
        {
            return true;
        }
        return false;
    }

    @Override
    public final void onImageSelected( ImageInfo imageinfo )
    {
        OcrFragment ocrfragment = (OcrFragment)target;
        // Posts a c0_2 built from code 11, the OcrFragment and the selected image to the main
        // thread.
        CommonUtils.runOnMainThread(new c0_2(11, ocrfragment, imageinfo));
    }

    @Override
    public final void onVideoSelected( VideoInfo videoinfo )
    {
        Md5Fragment md5fragment = (Md5Fragment)target;
        String[] parts = new String[1];
        String path = videoinfo.realPath;
        File file = new File(path);
        String originalMd5 = Md5Utils.md5(file);
        md5fragment.originalMd5View.setText(originalMd5);
        String tempDir = QXFileManager.tempPath();
        // For a source named clip.mp4, the copy becomes md5_temp_clip.mp4 inside
        // QXFileManager.tempPath().
        parts[0] = "md5_temp_" + file.getName();
        String copyPath = QXFileManager.joinPath(tempDir, parts);
        File source = new File(path);
        File copy = new File(copyPath);
        // Copy the video and append the current time so the copy gets a different MD5
        if( source.exists() && source.isFile() && source.canRead() )
        {
            if( !copy.getParentFile().exists() )
            {
                // Creates any missing temp directories before the output stream opens.
                copy.getParentFile().mkdirs();
            }
            if( copy.exists() )
            {
                // Removes a copy left from an earlier selection of a file with the same name.
                copy.delete();
            }
            try( FileInputStream in = new FileInputStream(source);
                 FileOutputStream out = new FileOutputStream(copy) )
            {
                byte[] buffer = new byte[1024];
                while( true )
                {
                    // read returns -1 at end of stream, so the loop stops on any value that is not
                    // positive.
                    int read = in.read(buffer);
                    if( read <= 0 )
                    {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                // Appends the current epoch milliseconds as decimal ASCII digits after the copied
                // bytes.
                out.write(String.valueOf(System.currentTimeMillis()).getBytes());
                in.close();
                out.close();
            }
            catch( IOException e )
            {
                // On a read or write failure the partial copy is deleted and the method returns,
                // so only the original MD5 stays on screen.
                e.printStackTrace();
                copy.delete();
                return;
            }
        }
        // When the source fails the exists, isFile or canRead check, nothing is copied, and the
        // MD5 is taken of whatever already sits at copyPath.
        String newMd5 = Md5Utils.md5(new File(copyPath));
        // 0 is View.VISIBLE.
        md5fragment.resultLayout.setVisibility(0);
        md5fragment.newMd5View.setText(newMd5);
        // videoPath keeps the source path, while the player is given the modified copy.
        md5fragment.videoPath = path;
        md5fragment.videoView.setVideoPath(copyPath);
    }

    @Override
    public final void onChanged( Object obj )
    {
        ((MultiTypeListAdapter) target).setItems((ArrayList) obj);
    }

    @Override
    public final void onCancel()
    {
        TaskAudioDownloader downloader = (TaskAudioDownloader)target;
        download.SingleFileDownloader request = downloader.downloader;
        // The request and the AsyncTask may each be null and are then skipped. cancel(true) also
        // interrupts the task's thread if it is running.
        if( request != null )
        {
            request.cancel();
        }
        AsyncTask task = downloader.cache;
        if( task != null )
        {
            task.cancel(true);
            // Clearing cache drops the cancelled task from the downloader.
            downloader.cache = null;
        }
        downloader.downloadDialog.dismiss();
        // Dismisses the dialog and shows a toast after both cancellations, whether or not anything
        // was running.
        ToastUtils.show("\u5df2\u53d6\u6d88");
    }

    @Override
    public final void onProgress( Object obj, long l, long l1 )
    {
        OssUploader uploader = (OssUploader)target;
        // Percentage from uploaded l of total l1 in double arithmetic; for example 512 of 2048
        // gives 25. With l1 of 0 the result is NaN or Infinity, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        CommonUtils.runOnMainThread(new ProgressUpdateTask(uploader, (int) ((double) l / l1 * 100.0)));
    }

}
