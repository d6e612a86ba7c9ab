/*
 * Hosts the TTS editing screen. It reads launch arguments, wires up the header, title, text input,
 * accessory bar and bottom menu, and loads either a saved draft or anchor details when the view
 * first appears. Dialog results and accessory taps come back through helper objects that receive
 * this fragment and write into its public fields, chiefly ttsParam, inputLayout and adapter.
 * Anchor data arrives through applyAnchorDetails, which fills the header and picks the active
 * template. startAudition builds a request from ttsParam plus the chosen text and toggles playback
 * through one reusable handler, which onDestroy stops.
 */
package app.tts;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;
import com.fenlador.lib.common.features.srt.SrtBean;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.service.TtsParam;
import com.fenlador.lib.tts.ui.editor.TtsEditorAdapterDelegate;
import com.fenlador.lib.tts.ui.input.TtsAccessoryView;
import com.fenlador.lib.tts.ui.input.TtsInputLayout;
import com.fenlador.lib.tts.ui.widget.AnchorAvatarView;
import com.fenlador.lib.tts.ui.widget.TtsAuditionButton;
import com.fenlador.lib.tts.ui.widget.TtsCommitButton;
import com.fenlador.lib.tts.viewmodel.TtsAnchorDetailsData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UIImageView;

import announce.TtsAnnounceDialog;
import app.ui.payment.MultiCallbackHandler;
import app.logging.CommonUtils;
import app.logging.ListUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import editor.EditorMenuAdapter;

/**
 * TTS editor screen: anchor header, text input with keyboard accessory bar,
 * bottom menu (`EditorMenuAdapter`) and audition playback (`startAudition()`).
 */
@Route(path = "/tts/editor")
public class TtsEditorFragment extends BaseKeyboardFragment {

    /**
     * These defaults are used when the launch arguments omit anchorType or anchorId; anchor
     * details load only while anchorId is above 0.
     */
    public int anchorType = 0x0;
    public long anchorId = 13L;

    /**
     * A positive templateId selects that template on the first anchor load and is then cleared to
     * 0.
     */
    public long templateId = 0;
    /**
     * When set, the saved draft is loaded instead of the anchor details.
     */
    public String workId;

    public final EditorMenuAdapter adapter = new EditorMenuAdapter(4);

    // Controllers & Data
    public final TtsParam ttsParam = new TtsParam();

    // View references
    public TtsInputLayout inputLayout;
    public TtsAccessoryView accessoryView;

    public final AccessoryListener accessoryListener
            = new AccessoryListener(this);

    // Header Views
    public AnchorAvatarView avatarView;
    public TextView nameView;
    public TextView subtitleView;
    public UIImageView favoriteView;
    public EditText titleEdit;

    // Dialog Listener
    public final TtsEditorAdapterDelegate dialogListener
            = new TtsEditorAdapterDelegate(this);

    public TtsAuditionButton auditionButton;

    public SrtBean srtBean;
    public TtsAnchorDetailsData anchorDetails;

    /**
     * Created on the first audition start or stop and reused after that; it holds the audition
     * button as its state.
     */
    public MultiCallbackHandler auditionTask;

    /**
     * Static helper that stores the fetched anchor, fills the header views, and applies one
     * template to ttsParam and to menu position 0.
     */
    public static void applyAnchorDetails(TtsEditorFragment fragment, TtsAnchorDetailsData details) {
        fragment.anchorDetails = details;
        fragment.avatarView.setAvatar(details.avatar);
        fragment.avatarView.setAiLevel(fragment.anchorDetails.aiLevel);
        fragment.nameView.setText(fragment.anchorDetails.name);
        fragment.subtitleView.setText(fragment.anchorDetails.desc);
        fragment.favoriteView.setSelected(fragment.anchorDetails.favorite);

        // Prefer the template passed in through the "templateId" argument, only once
        TtsAnchorTemplateDTO template = null;
        // Example: templateId 42 with templates [7, 42] picks 42, while no match or a templateId
        // of 0 falls through to 7 below. The id is reset only when a list was present, so a null
        // list keeps it for the next load.
        if (fragment.templateId > 0 && fragment.anchorDetails.templateList != null) {
            for (int i = 0; i < fragment.anchorDetails.templateList.size(); i++) {
                TtsAnchorTemplateDTO item = fragment.anchorDetails.templateList.get(i);
                if (item.id == fragment.templateId) {
                    template = item;
                    break;
                }
            }
            fragment.templateId = 0;
        }
        if (template == null) {
            template = ListUtils.getOrNull(0, fragment.anchorDetails.templateList);
        }
        if (template != null) {
            fragment.ttsParam.set(template);
            String title = template.title;
            var adapter = fragment.adapter;
            ((MenuItem2) adapter.items.get(0)).setDisplayName(title);
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public boolean preferredWatchKeyboard() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.tts_editor_fragment;
    }

    @Override
    public boolean preferredFitBottomBars() {
        return true;
    }

    @Override
    public View getImmersiveFitView(View contentView) {
        return contentView.findViewById(R.id.tts_editor_title_bar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the field defaults above are kept, templateId falls back to 0, and
        // srtBean falls back to null.
        anchorType = getArguments() != null ? getArguments().getInt("anchorType", anchorType) : anchorType;
        anchorId = getArguments() != null ? getArguments().getLong("anchorId", anchorId) : anchorId;

        workId = ToastUtils.getStringArgument(this, "workId");
        templateId = getArguments() != null ? getArguments().getLong("templateId", 0) : 0;
        srtBean = (SrtBean) (getArguments() != null ? getArguments().getSerializable("srt") : null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Find views
        view.findViewById(R.id.tts_editor_back_btn).setOnClickListener(new TtsEditorClickListener(this, 0));

        avatarView = view.findViewById(R.id.tts_editor_anchor_avatar_view);
        nameView = view.findViewById(R.id.tts_editor_anchor_name_tv);
        subtitleView = view.findViewById(R.id.tts_editor_anchor_subtitle_tv);
        favoriteView = view.findViewById(R.id.tts_editor_favorite_iv);
        // The header and footer buttons all share TtsEditorClickListener and are told apart by the
        // index passed with each, from 0 for back to 5 for commit.
        favoriteView.setOnClickListener(new TtsEditorClickListener(this, 1));

        UIImageView changeAnchorView = view.findViewById(R.id.tts_editor_change_anchor_iv);
        changeAnchorView.setOnClickListener(new TtsEditorClickListener(this, 2));

        titleEdit = view.findViewById(R.id.tts_editor_title_et);
        view.findViewById(R.id.tts_editor_save_btn).setOnClickListener(new TtsEditorClickListener(this, 3));

        accessoryView = view.findViewById(R.id.tts_editor_accessory_view);
        accessoryView.setOnAccessoryListener(accessoryListener);

        inputLayout = view.findViewById(R.id.tts_editor_input_layout);
        inputLayout.setAccessoryView(accessoryView);
        inputLayout.setOnBgmDeleteListener(new TtsDialogListener(this, 0));

        UIRecyclerView menuView = view.findViewById(R.id.tts_editor_menu_rv);
        menuView.setHorizonLinear();
        menuView.setHorizonSpacing(CommonUtils.dp2px(view.getContext(), 0x0F));
        menuView.setAdapter(adapter);
        adapter.delegate = dialogListener;

        auditionButton = view.findViewById(R.id.tts_editor_audition_btn);
        auditionButton.setOnClickListener(new TtsEditorClickListener(this, 4));

        TtsCommitButton commitView = view.findViewById(R.id.tts_editor_commit_btn);
        commitView.setOnClickListener(new TtsEditorClickListener(this, 5));

        String content = ToastUtils.getStringArgument(this, "text");
        // Plain text from the "text" argument is applied first; a valid srtBean then sets the
        // input again, so subtitle content wins when both are passed.
        if (StringUtils.isNotEmpty(content)) {
            inputLayout.setText(content);
        }
        if (srtBean != null && srtBean.valid()) {
            inputLayout.setText(srtBean);
        }
    }

    @Override
    public void onViewAppearFirstly() {
        Context context = getContext();
        // The announcement shows on first appearance whenever the "tts_announce_show" preference
        // is true, which is also its value when unset; nothing here changes that preference.
        if (UserDefaults.boolValue("tts_announce_show", true)) {
            new TtsAnnounceDialog(context).show();
        }
    }

    @Override
    public void onViewAppearedLazy() {
        super.onViewAppearedLazy();

        // A draft id takes priority over anchor loading. The anchor request is skipped when
        // details are already present or there is no positive anchorId. Both requests go through
        // app.callback.MultiCallbackHandler, which is a different class from the type of
        // auditionTask.
        if (workId != null) {
            app.callback.MultiCallbackHandler.enqueue(TtsApis.instance.getEditingDetails(workId), true, new TtsDraftResultHandler(this, 0));
        } else if (anchorDetails == null && anchorId > 0) {
            app.callback.MultiCallbackHandler.enqueue(TtsApis.instance.getAnchorDetail(anchorType, anchorId), true, new TtsAnchorResultHandler(this, 0));
        }
    }

    @Override
    public void onViewDisappeared() {
        super.onViewDisappeared();

        // 隐藏键盘
        hideKeyboard();
    }

    @Override
    public void onDestroy() {
        // Stops any running audition and drops the handler before the base teardown runs.
        if (auditionTask != null) {
            auditionTask.stopAudition();
            auditionTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onKeyboardShow(final int keyboardHeight) {
        // The input and the accessory bar are offset by the keyboard height plus the navigation
        // bar offset, for example 800 + 48 = 848. The accessory bar's slide also depends on
        // whether the text field has focus.
        int response = keyboardHeight + CommonUtils.getNavigationBarOffset(super.getActivity());
        inputLayout.scrollAboveKeyboard(response);
        accessoryView.slideTo(response, inputLayout.input.isFocused());
    }

    @Override
    public void onKeyboardHide() {
        // Reverses onKeyboardShow: the bottom padding collapses and the accessory bar slides back
        // in.
        inputLayout.collapseBottomPadding();
        accessoryView.slideIn();
    }

    // ======================================================================================
    // Actions & Logic
    // ======================================================================================

    public void startAudition() {
        // Each gate returns false when the user has not agreed to the privacy terms or is not
        // logged in, and the audition is then abandoned.
        if (!PrivacyRequireDialog.showIfNotAgreed(self())) return;

        if (!QXAccountCenter.requireLogin(self())) return;

        var btn = auditionButton;
        int currentStatus = btn.state;
        // State 2 on the audition button is treated as playing, so a tap during playback stops it
        // instead of starting a new audition.
        if (currentStatus == 0x2) {
            if (auditionTask == null) {
                auditionTask = new MultiCallbackHandler(4, 0);
                auditionTask.state = btn;
            }
            auditionTask.stopAudition();
            return;
        }

        String content = inputLayout.getAuditionText();
        // With no text to audition, a dialog explains how to pick it with the cursor, and no
        // request is sent.
        if (StringUtils.isEmpty(content)) {
            UIAlertDialog dialog = new UIAlertDialog(this.getContext());
            dialog.messageGravity = Gravity.START;
            dialog.title = "试听内容为空";
            dialog.message = """
                    1、移动光标，选择试听内容；
                    2、将光标移动至待试听内容的开始位置；
                    3、将光标移动至作品内容结尾。\
                    """;
            dialog.addAction(new AlertDialogAction("好的", null));
            dialog.show();
            return;
        }

        var audition = ttsParam;
        // The text is written into the fragment's shared ttsParam, so it stays there after the
        // request is built.
        audition.content = content;
        audition.toString();

        // The same handler serves every later start and stop, and it gets the audition button as
        // its state, matching the stop path above.
        if (auditionTask == null) {
            auditionTask = new MultiCallbackHandler(4, 0);
            auditionTask.state = this.auditionButton;
        }
        auditionTask.startAudition(audition.newAuditionReq());
    }

}
