/*
 * Shows one draft's details by work id. onCreate reads the WORK_ID and EDIT_ENABLE arguments, and
 * onViewCreated looks up the views and shows or hides the edit button. The first lazy appearance
 * requests the draft detail from TtsApis, with a response handler built on this fragment. The
 * static bindDetail then fills either a multi-voice list for content version 2 or a single-voice
 * summary for any other version, so it needs the views from onViewCreated to exist.
 */
package app.draft;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.listener.ActionClickListener;
import app.callback.MultiCallbackHandler;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.tts2.SpeechUtils;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.multi.TtsMultiVoiceAdapter;
import com.fenlador.lib.tts.ui.widget.AnchorAvatarView;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.lib.tts.viewmodel.TtsDraftDetailData;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import java.util.ArrayList;

public class DraftDetailFragment extends BaseKeyboardFragment {
    public TextView anchorNameView;
    public TextView anchorStyleView;
    public AnchorAvatarView anchorAvatarView;
    public TextView subtitleView;
    public TextView contentView;
    public TextView wordCountView;
    public TextView editView;
    public String title;
    public UIRecyclerView voiceListView;
    public LinearLayout singleVoiceLayout;

    /**
     * Stays true unless the EDIT_ENABLE argument is present and false.
     */
    public boolean editEnable = true;
    /**
     * Starts at 1 and is overwritten by bindDetail; only the value 2 switches the screen to the
     * voice list.
     */
    public int contentVersion = 1;
    public String workId;
    /**
     * Set only when a version 2 draft is bound; stays null for single-voice drafts.
     */
    public ArrayList voiceItems;

    @Override
    public final int layoutId() {
        return R.layout.tts_draft_detail_fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.workId = ToastUtils.getStringArgument(this, "WORK_ID");
        this.editEnable = this.editEnable;
        if (this.getArguments() != null) {
            // The current value is the fallback, so a missing key keeps editing enabled.
            this.editEnable = this.getArguments().getBoolean("EDIT_ENABLE", this.editEnable);
        }
    }

    @Override
    public final void onViewAppearedLazy() {
        super.onViewAppearedLazy();
        // With no work id, a toast appears and no request is made, so the detail views stay empty.
        if (StringUtils.isEmpty(this.workId)) {
            ToastUtils.showToast("workId为空");
            return;
        }
        // Nothing is requested until the view first appears.
        MultiCallbackHandler.enqueue(TtsApis.instance.getDraftDetail(this.workId), true, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(this, 17));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.singleVoiceLayout = view.findViewById(R.id.single_voice_layout);
        this.anchorAvatarView = view.findViewById(R.id.draft_detail_anchor_avatar_view);
        this.anchorNameView = view.findViewById(R.id.draft_detail_anchor_name_tv);
        this.anchorStyleView = view.findViewById(R.id.draft_detail_anchor_style_tv);
        this.subtitleView = view.findViewById(R.id.draft_detail_anchor_subtitle_tv);
        this.contentView = view.findViewById(R.id.draft_detail_content_tv);
        this.wordCountView = view.findViewById(R.id.draft_detail_word_count_tv);
        this.editView = view.findViewById(R.id.draft_detail_edit_tv);
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.editView.setVisibility(this.editEnable ? 0 : 8);
        this.editView.setOnClickListener(new ActionClickListener(this, 21));
        this.voiceListView = view.findViewById(R.id.draft_detail_voice_list_view);
        this.voiceListView.setVerticalLinear();
        this.voiceListView.setVerticalSpacingDp(18, true);
    }

    /**
     * Touches the views found in onViewCreated, so it must run after that. The navigation bar may
     * be null, so the title is shown only when the bar exists, but the title field is always
     * stored.
     */
    public static void bindDetail(DraftDetailFragment fragment, TtsDraftDetailData draftDetailData) {
        if (fragment.mNavigationBar != null) {
            fragment.mNavigationBar.setTitle(draftDetailData.title);
        }
        fragment.title = draftDetailData.title;
        fragment.contentVersion = draftDetailData.contentVersion;
        // Version 2 drafts hold several voices and are shown as a list
        if (fragment.contentVersion == 2) {
            fragment.voiceListView.setVisibility(View.VISIBLE);
            fragment.singleVoiceLayout.setVisibility(View.GONE);
            // The draft-level voice settings are gathered into one item and passed with the
            // content to the multi-voice parser.
            TtsMultiVoiceItemData itemData = new TtsMultiVoiceItemData();
            itemData.anchorId = draftDetailData.anchorId;
            itemData.anchorName = draftDetailData.anchorName;
            itemData.anchorAvatar = draftDetailData.anchorAvatar;
            itemData.templateId = draftDetailData.templateId;
            itemData.templateName = draftDetailData.templateName;
            itemData.styleDegree = draftDetailData.styleDegree;
            // Source and target names differ here: role takes roleValue, pitch takes pitchRate and
            // speed takes speechRate.
            itemData.role = draftDetailData.roleValue;
            itemData.pitch = draftDetailData.pitchRate;
            itemData.speed = draftDetailData.speechRate;
            itemData.volume = draftDetailData.volume;
            itemData.sampleRate = draftDetailData.sampleRate;
            ArrayList items = SpeechUtils.parseMultiVoiceXml(draftDetailData.content, itemData);
            TtsMultiVoiceAdapter adapter = new TtsMultiVoiceAdapter();
            adapter.setItems(items);
            fragment.voiceListView.setAdapter(adapter);
            // The parsed list is also kept on the fragment, not only inside the adapter.
            fragment.voiceItems = items;
        } else {
            // Any version other than 2 uses the single-voice layout, which stays in its layout
            // state because only the version 2 branch changes visibility.
            fragment.anchorAvatarView.setAvatar(draftDetailData.anchorAvatar);
            fragment.anchorNameView.setText(draftDetailData.anchorName);
            fragment.anchorStyleView.setText(StringUtils.format("风格: %s", draftDetailData.templateName));
            // For example, speechRate 1.0, pitchRate 0 and volume 50 give "语速:x1.00  语调:0  音量:50",
            // with the rate rounded to two decimals.
            fragment.subtitleView.setText(StringUtils.format("语速:x%.2f  语调:%d  音量:%d", draftDetailData.speechRate, draftDetailData.pitchRate, draftDetailData.volume));
            fragment.contentView.setText(draftDetailData.content);
            // The count comes from contentLength as sent, not from measuring the content text.
            fragment.wordCountView.setText(StringUtils.format("字数: %d", draftDetailData.contentLength));
        }
    }
}
