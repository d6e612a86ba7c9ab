/*
 * Task detail page: it fetches one task by code and shows either a multi-voice list or a
 * single-anchor layout, plus a player with play, pause and a seek bar. The calls must come in
 * order. onCreate reads TASK_CODE. onViewCreated binds every view and listener. onViewAppearedLazy
 * starts the detail request. bindDetail fills the views from a detail object and sets audioPath,
 * which playback depends on. The AudioPlayer is created on first use and stopped when the view is
 * destroyed.
 */
package tts.task.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.media.AudioPlayer;
import app.tts2.SpeechUtils;
import app.widget.SeekBarChangeHandler;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.multi.TtsMultiVoiceAdapter;
import com.fenlador.lib.tts.ui.widget.AnchorAvatarView;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.lib.tts.viewmodel.TtsTaskDetailDto;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UIActivityIndicatorView;
import com.fenlador.uikit.widget.UIImageView;


import java.util.ArrayList;

/**
 * 任务详情页
 */
public class TtsTaskDetailFragment extends BaseKeyboardFragment {

    /**
     * If this is null or empty, no request is made and a toast is shown instead.
     */
    public String taskCode;
    /**
     * Only bindDetail sets this. PlayClickListener refuses to play while it is empty.
     */
    public String audioPath;
    public SeekBar seekBar;
    public UIImageView playIv;
    public UIImageView pauseIv;
    public TextView playedTv;
    public TextView durationTv;
    public UIActivityIndicatorView loadingView;
    /**
     * Created lazily by getAudioPlayer. It stays null if no playback control was ever used, which
     * onDestroyView checks for.
     */
    public AudioPlayer audioPlayer;
    /**
     * PlayClickListener writes the track duration here after starting playback, or -1 when there
     * is no MediaPlayer.
     */
    public long playedPosition = 0L;
    /**
     * Passed to AudioPlayer.play as the playback callback; it is built with this fragment and the
     * value 23.
     */
    public final com.fenlador.lib.account.ui.widget.MultiCallbackHandler audioDelegate = new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(this, 23);
    // 多语音聚合
    public LinearLayout singleLayout;
    /**
     * Shown instead of singleLayout when the detail's contentVersion is 2 or higher.
     */
    public UIRecyclerView voiceListView;
    // 单头像布局
    public AnchorAvatarView anchorAvatarView;
    public TextView anchorNameTv;
    public TextView anchorStyleTv;
    public TextView anchorSubtitleTv;
    public TextView contentTv;
    public TextView wordCountTv;
    public static final int TAG_STATIC_ZERO;

    static {
        TAG_STATIC_ZERO = 0;
    }

    @Override
    public final int layoutId() {
        return R.layout.tts_task_detail_fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read in onCreate, before any view exists, so it is ready for the later
        // appearance callback that issues the request.
        taskCode = ToastUtils.getStringArgument(this, "TASK_CODE");
    }

    @Override
    public final void onViewAppearedLazy() {
        super.onViewAppearedLazy();
        if (StringUtils.isEmpty(taskCode)) {
            ToastUtils.showToast("taskCode为空");
        } else {
            // TaskDetailHandler is given this fragment so the response can reach it.
            app.callback.MultiCallbackHandler.enqueue(TtsApis.instance.getTaskDetail(taskCode), true,
                    new TaskDetailHandler(this));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // avatar
        anchorAvatarView = (AnchorAvatarView) view.findViewById(R.id.task_detail_anchor_avatar_view);
        anchorNameTv = (TextView) view.findViewById(R.id.task_detail_anchor_name_tv);
        anchorStyleTv = (TextView) view.findViewById(R.id.task_detail_anchor_style_tv);
        anchorSubtitleTv = (TextView) view.findViewById(R.id.task_detail_anchor_subtitle_tv);
        contentTv = (TextView) view.findViewById(R.id.task_detail_content_tv);
        wordCountTv = (TextView) view.findViewById(R.id.task_detail_word_count_tv);
        // player
        playIv = (UIImageView) view.findViewById(R.id.task_detail_play_iv);
        pauseIv = (UIImageView) view.findViewById(R.id.task_detail_pause_iv);
        playedTv = (TextView) view.findViewById(R.id.task_detail_played_tv);
        durationTv = (TextView) view.findViewById(R.id.task_detail_duration_tv);
        loadingView = (UIActivityIndicatorView) view.findViewById(R.id.task_detail_loading_view);
        seekBar = (SeekBar) view.findViewById(R.id.task_detail_seek_bar);
        // play
        playIv.setOnClickListener(new PlayClickListener(this, 0));
        pauseIv.setOnClickListener(new PlayClickListener(this, 1));
        // The seek bar starts disabled; its change listener is attached anyway.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 4));
        // 多语音布局
        singleLayout = (LinearLayout) view.findViewById(R.id.task_detail_single_layout);
        voiceListView = (UIRecyclerView) view.findViewById(R.id.task_detail_voice_list_view);
        voiceListView.setVerticalLinear();
        voiceListView.setVerticalSpacingDp(18, true);
    }

    public static void bindDetail(TtsTaskDetailFragment fragment, TtsTaskDetailDto cardBean) {
        // Example: a contentVersion of 2 or above shows the voice list and hides singleLayout,
        // while 0 or 1 fills the single-anchor views instead. Only the single-anchor branch sets
        // the navigation title.
        if (cardBean.contentVersion >= 2) {
            // 多语音：显示列表，隐藏头像/content
            fragment.singleLayout.setVisibility(View.GONE);
            fragment.voiceListView.setVisibility(View.VISIBLE);
            // These shared voice settings are copied from the detail and passed to
            // parseMultiVoiceXml as the base for the items it builds from content.
            TtsMultiVoiceItemData baseData = new TtsMultiVoiceItemData();
            baseData.anchorId = cardBean.anchorId;
            baseData.anchorName = cardBean.anchorName;
            baseData.anchorAvatar = cardBean.anchorAvatar;
            baseData.templateId = cardBean.templateId;
            baseData.templateName = cardBean.templateName;
            baseData.styleDegree = cardBean.styleDegree;
            baseData.role = cardBean.roleValue;
            baseData.pitch = cardBean.pitch;
            baseData.speed = cardBean.speed;
            baseData.volume = cardBean.volume;
            baseData.sampleRate = cardBean.sampleRate;
            ArrayList items = SpeechUtils.parseMultiVoiceXml(cardBean.content, baseData);
            TtsMultiVoiceAdapter adapter = new TtsMultiVoiceAdapter();
            adapter.setItems(items);
            fragment.voiceListView.setAdapter(adapter);
            // audioPath is set in both branches, so playback works with either layout.
            fragment.audioPath = cardBean.audioPath;
            // The played-time label is reset to formatDuration(0) for the new detail.
            fragment.playedTv.setText(StringUtils.formatDuration(0));
            return;
        }
        // 单头像布局
        UINavigationBar navBar = null;
        // The navigation bar may be absent; the title is then skipped and the remaining views are
        // still filled.
        if (fragment.mNavigationBar != null) {
            navBar = fragment.mNavigationBar;
            navBar.setTitle(cardBean.title);
        }
        fragment.anchorAvatarView.setAvatar(cardBean.anchorAvatar);
        fragment.anchorNameTv.setText(cardBean.anchorName);
        fragment.anchorStyleTv.setText(StringUtils.format("风格: %s", cardBean.templateName));
        // With a printf-style format, speed shows two decimals, so a speed of 1.0, pitch 50 and
        // volume 80 read "语速:x1.00  语调:50  音量:80".
        fragment.anchorSubtitleTv.setText(StringUtils.format("语速:x%.2f  语调:%d  音量:%d",
                Float.valueOf(cardBean.speed), Integer.valueOf(cardBean.pitch), Integer.valueOf(cardBean.volume)));
        fragment.contentTv.setText(cardBean.content);
        fragment.wordCountTv.setText(StringUtils.format("字数: %d", Integer.valueOf(cardBean.contentLength)));
        fragment.audioPath = cardBean.audioPath;
        fragment.playedTv.setText(StringUtils.formatDuration(0));
    }

    @Override
    public final void onDestroyView() {
        // Leaving the page stops and releases its player.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        super.onDestroyView();
    }

    /**
     * Returns this page's single player and creates it on the first call. All of
     * PlayClickListener's player access goes through this method.
     */
    public final AudioPlayer getAudioPlayer() {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
        }
        return audioPlayer;
    }

}
