/*
 * Screen for adding or editing one paragraph of a multi-voice TTS work. Views and listeners are
 * wired in onViewCreated. Edits collect in pendingVoice, which is seeded from voiceItem when
 * editing and written by applyTemplate, playAudition and submitContent. Keyboard callbacks move
 * the input and the accessory view. onViewAppearedLazy asks for anchor details while none are
 * loaded, and submitContent hands pendingVoice to resultListener and pops the fragment.
 */
package com.fenlador.lib.tts.ui.multi;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.logging.CommonUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.tts.MenuItem2;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.input.TtsAccessoryView;
import com.fenlador.lib.tts.ui.input.TtsInputLayout;
import com.fenlador.lib.tts.ui.widget.AnchorAvatarView;
import com.fenlador.lib.tts.ui.widget.TtsAuditionButton;
import com.fenlador.lib.tts.ui.widget.TtsCommitButton;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorDetailsData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UIImageView;

import app.ui.payment.MultiCallbackHandler;


import editor.EditorMenuAdapter;


import java.util.ArrayList;

@Route(path = "/tts/multi")
public class TtsMultiEditorFragment extends BaseKeyboardFragment {

    public static final int DEFAULT_INDEX = 0;

    public AnchorAvatarView anchorAvatarView;
    public TextView anchorNameView;
    public TextView anchorSubtitleView;

    public TtsAuditionButton auditionButton;
    public TtsCommitButton commitButton;
    public TtsInputLayout inputLayout;
    public TtsAccessoryView accessoryView;

    /**
     * Created on the first audition tap with auditionButton as its state; stopped and cleared in
     * onDestroy.
     */
    public MultiCallbackHandler auditionPlayer;
    public OnResultListener resultListener;
    /**
     * Read in onViewCreated and onNavigationBarCreated, so it must be set before the view exists.
     * It switches the titles and commit text, and decides whether voiceItem is loaded.
     */
    public boolean editing = false;
    public TtsMultiVoiceItemData voiceItem;
    public TtsAnchorDetailsData anchorDetails;
    /**
     * A positive value with no anchorDetails triggers the detail request in onViewAppearedLazy;
     * the edit path replaces it with voiceItem's anchorId.
     */
    public long anchorId = 13;
    public int templateType = 0;
    public long lastRequestTime = 0;

    public final EditorMenuAdapter menuAdapter = new EditorMenuAdapter(4);
    /**
     * The one draft object: audition, templates and submit all write into it, and submitContent
     * passes this same instance to resultListener.
     */
    public final TtsMultiVoiceItemData pendingVoice = new TtsMultiVoiceItemData();
    public final AccessoryListener accessoryListener = new AccessoryListener(this);
    public final TtsMultiActionDelegate menuDelegate = new TtsMultiActionDelegate(this);


    /* Implement */

    @Override
    public final int layoutId() {
        return R.layout.tts_multi_voice_edit_fragment;
    }

    @Override
    public final boolean preferredWatchKeyboard() {
        return true;
    }

    @Override
    public final boolean preferredFitBottomBars() {
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Reverses onKeyboardShow by animating the input's bottom padding back to 0 and calling
     * accessoryView.slideIn.
     */
    @Override
    public final void onKeyboardHide() {
        this.inputLayout.collapseBottomPadding();
        this.accessoryView.slideIn();
    }

    @Override
    public final void onKeyboardShow(int keyboardHeight) {
        // The navigation bar offset is added so both views work with the full covered height; 800
        // plus 120 passes 920 to each. The accessory view is also told whether the input has
        // focus.
        int offset = keyboardHeight + CommonUtils.getNavigationBarOffset(getActivity());
        this.inputLayout.scrollAboveKeyboard(offset);
        this.accessoryView.slideTo(offset, this.inputLayout.input.isFocused());
    }

    @Override
    public final void onViewCreated(View v, @Nullable Bundle state) {
        super.onViewCreated(v, state);

        this.anchorAvatarView = v.findViewById(R.id.multi_editor_anchor_avatar_view);
        this.anchorNameView = v.findViewById(R.id.multi_editor_anchor_name_tv);
        this.anchorSubtitleView = v.findViewById(R.id.multi_editor_anchor_subtitle_tv);

        UIImageView changeAnchorIcon = v.findViewById(R.id.multi_editor_change_anchor_iv);
        changeAnchorIcon.setOnClickListener(new MultiEditorClickListener(this, 0));

        this.accessoryView = v.findViewById(R.id.multi_editor_accessory_view);
        this.accessoryView.setOnAccessoryListener(this.accessoryListener);

        this.inputLayout = v.findViewById(R.id.multi_editor_input_layout);
        this.inputLayout.setAccessoryView(this.accessoryView);

        UIRecyclerView menu = v.findViewById(R.id.multi_editor_menu_rv);
        menu.setHorizonLinear();
        menu.setHorizonSpacing(CommonUtils.dp2px(v.getContext(), 15));
        menu.setAdapter(this.menuAdapter);
        this.menuAdapter.delegate = this.menuDelegate;
        // Order matters: index 0 (EMOTION) is the entry relabelled with the template name here and
        // in applyTemplate.
        ArrayList menuItems = this.menuAdapter.items;
        menuItems.clear();
        menuItems.add(MenuItem2.EMOTION);
        menuItems.add(MenuItem2.ROLE);
        menuItems.add(MenuItem2.PITCH);
        menuItems.add(MenuItem2.IMPORT);
        menuItems.add(MenuItem2.HELP);

        this.auditionButton = v.findViewById(R.id.multi_editor_audition_btn);
        this.auditionButton.setOnClickListener(new MultiEditorClickListener(this, 1));

        this.commitButton = v.findViewById(R.id.multi_editor_commit_btn);
        this.commitButton.setText(this.editing ? "确定" : "添加段落");
        this.commitButton.setOnClickListener(new MultiEditorClickListener(this, 2));

        // When editing, voiceItem is loaded into pendingVoice, and the header, menu item 0 and the
        // text are filled from pendingVoice; anchorId comes from voiceItem itself.
        if (this.editing && this.voiceItem != null) {
            TtsMultiVoiceItemData item = this.pendingVoice;
            item.init(this.voiceItem);
            this.anchorId = this.voiceItem.anchorId;
            this.anchorNameView.setText(item.anchorName);
            this.anchorAvatarView.setAvatar(item.anchorAvatar);
            this.anchorSubtitleView.setText(item.pitchDesc());
            {
                String name = item.templateName;
                ((MenuItem2) menuItems.get(0)).setDisplayName(name);
                this.menuAdapter.notifyItemChanged(0);
            }
            this.inputLayout.setText(item.content);
        }

    }

    @Override
    public final void onNavigationBarCreated(UINavigationBar navigationBar) {
        super.onNavigationBarCreated(navigationBar);
        String title = this.editing ? "编辑段落" : "添加段落";
        navigationBar.setTitle(title);

        View commitBtn = navigationBar.findViewById(R.id.multi_editor_nav_commit_btn);
        commitBtn.setOnClickListener(new MultiEditorClickListener(this, 3));
    }

    @Override
    public final void onViewAppearedLazy() {
        super.onViewAppearedLazy();

        // Requests the anchor detail for templateType and anchorId only when none is loaded and
        // anchorId is positive; the response goes to a handler built with this fragment.
        if (!(this.anchorDetails == null && this.anchorId > 0)) return;

        app.callback.MultiCallbackHandler.enqueue(
                TtsApis.instance.getAnchorDetail(this.templateType, this.anchorId),
                true,
                new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(this, 20));
    }

    @Override
    public final void onViewDisappeared() {
        super.onViewDisappeared();
        hideKeyboard();
    }

    @Override
    public final void onDestroy() {
        // A running audition is stopped and the player dropped before the fragment is torn down.
        if (this.auditionPlayer != null) {
            this.auditionPlayer.stopAudition();
            this.auditionPlayer = null;
        }
        super.onDestroy();
    }


    /* Interface */

    public void setOnResultListener(OnResultListener l) {
        this.resultListener = l;
    }


    /* Operate */

    public final void playAudition() {
        // Continues only when both the privacy check and the login check return true.
        if (!PrivacyRequireDialog.showIfNotAgreed(self())) return;
        if (!QXAccountCenter.requireLogin(self())) return;

        TtsAuditionButton btn = this.auditionButton;
        // Button state 2 counts as playing, so a tap stops the audition instead of starting
        // another. A player bound to the button is created first if none exists.
        boolean auditionPlaying = (btn.state == 2);
        if (auditionPlaying) {
            if (this.auditionPlayer == null) {
                this.auditionPlayer = new MultiCallbackHandler(4, 0);
                this.auditionPlayer.state = btn;
            }
            this.auditionPlayer.stopAudition();
            return;
        }

        String text = this.inputLayout.getAuditionText();
        // getAuditionText is empty only for an empty input; a dialog with cursor tips is shown
        // instead of requesting audio.
        if (StringUtils.isEmpty(text)) {
            UIAlertDialog dialog = new UIAlertDialog(getContext());
            dialog.messageGravity = Gravity.START;
            dialog.title = "试听内容为空";
            dialog.message =
                    "1、移动光标，选择试听内容；\n" +
                    "2、将光标移动至待试听内容的开始位置；\n" +
                    "3、将光标移动至作品内容结尾。";
            dialog.addAction(new AlertDialogAction("好的", null));
            dialog.show();
            return;
        }

        TtsMultiVoiceItemData item = this.pendingVoice;
        // The preview text overwrites pendingVoice.content; submitContent later replaces it with
        // the full input text.
        item.content = text;
        item.toString();

        // create on first use
        if (this.auditionPlayer == null) {
            this.auditionPlayer = new MultiCallbackHandler(4, 0);
            this.auditionPlayer.state = this.auditionButton;
        }
        // The request is built from pendingVoice, carrying the preview text just stored.
        this.auditionPlayer.startAudition(item.newAuditionReq());
    }

    /**
     * Static entry for both commit buttons. After the privacy and login checks, and a toast for
     * empty input, the full input text goes into pendingVoice. resultListener, if set, then gets
     * that object, and the fragment is popped from its navigation stack.
     */
    public static void submitContent(TtsMultiEditorFragment self) {
        if (!PrivacyRequireDialog.showIfNotAgreed(self.self())) return;
        if (!QXAccountCenter.requireLogin(self.self())) return;

        if (StringUtils.isEmpty(self.inputLayout.getText())) {
            ToastUtils.show("作品内容不能为空");
            return;
        }

        String text = String.valueOf(self.inputLayout.getText());
        TtsMultiVoiceItemData item = self.pendingVoice;
        item.content = text;

        OnResultListener l = self.resultListener;
        if (l != null) l.onResult(item);

        self.requireNavigationFragment().popFragment(true);
    }

    /**
     * Copies the template's id, title, pitch rate, speech rate and volume into pendingVoice, then
     * refreshes the subtitle from pitchDesc and relabels menu item 0.
     */
    public final void applyTemplate(TtsAnchorTemplateDTO data) {
        TtsMultiVoiceItemData item = this.pendingVoice;
        item.templateId = data.id;
        item.templateName = data.title;
        item.pitch = data.pitchRate;
        item.speed = data.speechRate;
        item.volume = data.volume;

        String subtitle = item.pitchDesc();
        this.anchorSubtitleView.setText(subtitle);

        {
            ArrayList menuItems = this.menuAdapter.items;
            String name = data.title;
            ((MenuItem2) menuItems.get(0)).setDisplayName(name);
            this.menuAdapter.notifyItemChanged(0);
        }
    }


    /* Interface */

    public interface OnResultListener {

        /**
         * Receives the fragment's pendingVoice instance itself.
         */
        void onResult(TtsMultiVoiceItemData voiceItem);

    }


}
