/*
 * Routes the clicks of many account, feedback, editor and dialog screens through one listener. The
 * constructor stores a target object and an integer kind, and onClick switches on kind, casts
 * target to the type that branch expects and runs that screen's action. Most branches check their
 * input fields first: they show a toast and stop at the first empty or mismatched value. Only then
 * do they build a request map or DTO and hand a retrofit Call to MultiCallbackHandler, or call a
 * listener field held by the target. Any kind not listed falls to the default branch, which treats
 * target as a UIViewController and navigates back.
 */
package app.account.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenlador.lib.account.api.LibAccountApis;
import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.account.ui.fragment.PasswordLoginFragment;
import com.fenlador.lib.account.ui.fragment.ThirdPartyLoginFragment;
import com.fenlador.lib.account.ui.widget.AgreementCheckView;
import com.fenlador.lib.common.api.ApiCommon;
import com.fenlador.lib.common.base.BaseActivity;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.download.QXDownloadProgressDialog$OnCancelListener;
import com.fenlador.lib.common.features.download.QXMultiDownloadProgressDialog$OnCancelListener;
import com.fenlador.lib.common.features.oss.OssProgressDialog$OnCancelListener;
import com.fenlador.lib.common.features.report.ReportReq;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.common.ui.QXApiRequestDialog;
import com.fenlador.lib.tools.gpt.ui.chat.ChatInputPlusFragment;
import com.fenlador.lib.tools.zalvalix.ui.setting.TPSettingFragment;
import com.fenlador.lib.tools.ralleza.ui.editor.TCCanvasView;
import com.fenlador.lib.tools.ralleza.ui.widget.TCTextBox;
import com.fenlador.lib.tts.ui.editor.TtsEditorEmotionSelectDialog;
import com.fenlador.lib.tts.ui.editor.TtsEditorRoleDialog;
import com.fenlador.lib.tts.ui.input.TtsAccessoryMenuLayout;
import com.fenlador.lib.tts.ui.input.TtsAliasDialog;
import com.fenlador.lib.tts.ui.multi.TtsMultiVoiceFragment;
import com.fenlador.lib.tts.viewmodel.TtsAnchorRoleItemDTO;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import com.fenlador.qingxiu.business.mine.api.MineApis;
import com.fenlador.qingxiu.business.mine.viewmodel.FeedbackReq;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;
import com.fenlador.uikit.controller.UIViewController;
import com.fenlador.uikit.widget.UIEditText;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.about.ConfigFragment;
import app.asr.home.AsrTaskFragment;
import app.asr.task.AsrTaskListFragment;
import app.callback.MultiCallbackHandler;
import app.draft.DraftDetailFragment;
import app.export.ExportFragment;
import app.export.ExportTask;
import app.logging.ListUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.report.ReportFragment;
import settings.TeleprompterSettings;
import app.tts.TtsEditorFragment;
import app.tts.anchors.AnchorDetailsDialog;
import app.tts.anchors.AnchorFilterDialog;
import app.tts.anchors.AnchorRefreshListener;
import app.tts.anchors.AnchorListAdapter;
import app.tts.anchors.AnchorsFragment2;
import wechat.WxApiProvider;
import download.MultiDownloadDialog;
import download.SingleDownloadDialog;
import oss.upload.UploadProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. It is fixed at construction, so each instance always
     * performs the same action; InviterBindFragment, for example, builds one with 1 for its commit
     * button.
     */
    public final int kind;
    /**
     * Its runtime type must match what the branch for kind casts it to. It is held as Object, so a
     * wrong pairing is only caught as a ClassCastException when the click happens.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((UIFrameLayout) target).setVisibility(View.GONE);
                break;
            case 1: {
                final InviterBindFragment self = (InviterBindFragment) target;
                final String inviteCode = self.codeInput.textOrDefault(null);
                // No request is made when the code is empty; the toast is the only effect of the
                // click.
                if (StringUtils.isEmptyString(inviteCode)) {
                    ToastUtils.showText("邀请码不能为空");
                } else {
                    // 绑定
                    final Call<YYResult<Void>> call = LibAccountApis.api.bindInviter(inviteCode);
                    final MultiCallbackHandler responseHandler = new MultiCallbackHandler(self, 20);
                    final com.airbnb.lottie.network.c_2 tag = new com.airbnb.lottie.network.c_2(self, 25);
                    // The call is enqueued with true and null, plus two callback objects that each
                    // hold the fragment: a MultiCallbackHandler built with 20 and a c_2 built with
                    // 25.
                    MultiCallbackHandler.getInstance().enqueueCall(call, true, null, responseHandler, tag);
                }
                break;
            }
            case 2: {
                final PasswordLoginFragment fragment = (PasswordLoginFragment) target;
                // The keyboard is hidden on every press, even when the agreement check below then
                // stops the login.
                fragment.hideKeyboard(v);
                // agreementChecked is static state written by AgreementCheckListener. Nothing
                // changes it between this check and the next one, so exactly one of the two ifs
                // runs.
                if (!LoginFragment.agreementChecked) {
                    ToastUtils.showTip("请勾选同意用户协议和隐私政策");
                }
                if (LoginFragment.agreementChecked) {
                    final String username = String.valueOf(fragment.usernameEdit.getText());
                    final String password = String.valueOf(fragment.passwordEdit.getText());
                    // The presenter is created on the first press and cached on the fragment, so
                    // later presses reuse the same instance.
                    if (fragment.loginHelper == null) {
                        fragment.loginHelper = new MultiModePresenter(fragment);
                    }
                    final MultiModePresenter presenter = fragment.loginHelper;
                    final HashMap<String, Object> map = new HashMap<>();
                    map.put("username", username);
                    map.put("password", password);
                    // The map's username and password entries become the login request, passed to
                    // presenter.z with 100 after casting the presenter's model to LibAccountApis.
                    presenter.z(((LibAccountApis) presenter.model).loginByPassword(map), 100);
                }
                break;
            }
            case 3: {
                final ThirdPartyLoginFragment fragment = (ThirdPartyLoginFragment) target;
                // Same gate as the password login: the tip and the request are mutually exclusive
                // because both read the same static flag.
                if (!LoginFragment.agreementChecked) {
                    ToastUtils.showTip("请勾选同意用户协议和隐私政策");
                }
                if (LoginFragment.agreementChecked) {
                    final Context context = fragment.getContext();
                    final WxApiProvider provider = WxApiProvider.getInstance();
                    final SendAuth.Req req = new SendAuth.Req();
                    // The request asks for the snsapi_userinfo scope and carries a fixed state
                    // string. It is sent through the API object the provider returns for this
                    // fragment's context.
                    req.scope = "snsapi_userinfo";
                    req.state = "qingxiu_android";
                    provider.getApi(context).sendReq(req);
                }
                break;
            }
            case 4: {
                final PasswordEditFragment fragment = (PasswordEditFragment) target;
                // Fields are checked in order: old, then new, then confirm, and only the first
                // empty one produces a tip. For example, old filled and new empty shows only the
                // new-password tip, and confirm is never checked.
                if (StringUtils.isEmptyText(fragment.oldPasswordEdit.getText())) {
                    ToastUtils.showTip("旧密码不能为空");
                } else if (StringUtils.isEmptyText(fragment.newPasswordEdit.getText())) {
                    ToastUtils.showTip("新密码不能为空");
                } else if (StringUtils.isEmptyText(fragment.confirmPasswordEdit.getText())) {
                    ToastUtils.showTip("确认密码不能为空");
                } else {
                    final String oldPassword = String.valueOf(fragment.oldPasswordEdit.getText());
                    final String newPassword = String.valueOf(fragment.newPasswordEdit.getText());
                    // The match check runs only once all three fields are non-empty. For example,
                    // new "abc" with confirm "abd" shows the mismatch toast and sends nothing.
                    if (!newPassword.equals(String.valueOf(fragment.confirmPasswordEdit.getText()))) {
                        ToastUtils.showText("两次输入密码不同");
                    } else {
                        final HashMap<String, Object> map = new HashMap<>();
                        // Only the old and new passwords are sent; the confirmation value stays
                        // local.
                        map.put("oldPassword", oldPassword);
                        map.put("newPassword", newPassword);
                        MultiCallbackHandler.enqueueWithProgress(LibAccountApis.api.updatePassword(map), true, null,
                                new MultiCallbackHandler(fragment, 22));
                    }
                }
                break;
            }
            case 5: {
                final PasswordSetFragment fragment = (PasswordSetFragment) target;
                // Same flow as the edit branch, but there is no old password: new and confirm must
                // both be filled and equal.
                if (StringUtils.isEmptyText(fragment.newPasswordEdit.getText())) {
                    ToastUtils.showTip("新密码不能为空");
                } else if (StringUtils.isEmptyText(fragment.confirmPasswordEdit.getText())) {
                    ToastUtils.showTip("确认密码不能为空");
                } else {
                    final String password = String.valueOf(fragment.newPasswordEdit.getText());
                    if (!password.equals(String.valueOf(fragment.confirmPasswordEdit.getText()))) {
                        ToastUtils.showTip("两次输入密码不同");
                    } else {
                        final HashMap<String, Object> map = new HashMap<>();
                        // The single "password" key carries the new password once it matches the
                        // confirmation.
                        map.put("password", password);
                        MultiCallbackHandler.enqueueWithProgress(LibAccountApis.api.setPassword(map), true, null,
                                new MultiCallbackHandler(fragment, 23));
                    }
                }
                break;
            }
            case 6: {
                final PhoneBindFragment fragment = (PhoneBindFragment) target;
                // The phone number is checked before the SMS code, so an empty phone number hides
                // any problem with the code.
                if (StringUtils.isEmptyText(fragment.phoneEdit.getText())) {
                    ToastUtils.showTip("手机号不能为空");
                } else if (StringUtils.isEmptyText(fragment.smsCodeEdit.getText())) {
                    ToastUtils.showTip("短信验证码不能为空");
                } else {
                    final HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", String.valueOf(fragment.phoneEdit.getText()));
                    map.put("smsCode", String.valueOf(fragment.smsCodeEdit.getText()));
                    // Unlike the other account branches, the callback here is a c_2 built with the
                    // fragment and 29, not a MultiCallbackHandler.
                    MultiCallbackHandler.enqueue(LibAccountApis.api.setPhone(map), true,
                            new com.airbnb.lottie.network.c_2(fragment, 29));
                }
                break;
            }
            case 7: {
                final DeregisterFragment fragment = (DeregisterFragment) target;
                final AgreementCheckView agreementView = fragment.agreementView;
                // Reads the checkbox on this screen itself, not the static
                // LoginFragment.agreementChecked flag used by the login branches.
                if (!agreementView.checkBox.isChecked()) {
                    ToastUtils.showTip("请勾选同意用户协议和隐私政策");
                }
                if (agreementView.checkBox.isChecked()) {
                    // The click only opens a confirmation dialog; nothing is sent until the user
                    // picks the action built with ConfirmAction(fragment, 0).
                    final UIAlertDialog dialog = new UIAlertDialog(fragment.getContext(),
                            "安全提示",
                            "该操作无法撤销，请确认是否继续？");
                    dialog.addCancelAction();
                    dialog.addAction(UIAlertDialog.createAction("注销", new ConfirmAction(fragment, 0)));
                    dialog.show();
                }
                break;
            }
            case 8:
                ((BaseActivity) target).onBackPressed();
                break;
            case 9: {
                // The dialog is not dismissed here; the click only forwards a cancel to the
                // listener, if one was set. The same holds for the two branches below.
                final QXDownloadProgressDialog$OnCancelListener listener = ((SingleDownloadDialog) target).cancelListener;
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case 10: {
                final QXMultiDownloadProgressDialog$OnCancelListener listener = ((MultiDownloadDialog) target).cancelListener;
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case 11: {
                final OssProgressDialog$OnCancelListener listener = ((UploadProgressDialog) target).cancelListener;
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case 12: {
                final ReportFragment fragment = (ReportFragment) target;
                // Everything below runs only when requireLogin returns true; when it returns
                // false, this branch does nothing more.
                if (QXAccountCenter.requireLogin(fragment.self())) {
                    // Content and email are required and checked in that order; the other-contacts
                    // field is optional.
                    if (UIEditText.isEditTextEmpty(fragment.contentEdit)) {
                        ToastUtils.showTip("请输入反馈内容");
                    } else if (UIEditText.isEditTextEmpty(fragment.emailEdit)) {
                        ToastUtils.showTip("请输入联系邮箱");
                    } else {
                        final String content = String.valueOf(fragment.contentEdit.getText());
                        final String email = String.valueOf(fragment.emailEdit.getText());
                        final EditText otherEdit = fragment.otherContactEdit;
                        // An empty other-contacts field is sent as null rather than as an empty
                        // string.
                        final String otherContacts = !StringUtils.isEmptyText(otherEdit.getText())
                                ? String.valueOf(otherEdit.getText()) : null;
                        final ReportReq req = new ReportReq();
                        req.type = fragment.type;
                        req.content = content;
                        req.email = email;
                        req.otherContacts = otherContacts;
                        // This branch submits through ApiCommon with a ReportReq. Branch 26
                        // submits the same kind of form through MineApis with a FeedbackReq.
                        MultiCallbackHandler.enqueue(ApiCommon.api.submitFeedback(req), true,
                                new MultiCallbackHandler(fragment, 28));
                    }
                }
                break;
            }
            case 13: {
                final AsrTaskFragment fragment = (AsrTaskFragment) target;
                if (QXAccountCenter.requireLogin(fragment.self())) {
                    final AsrTaskListFragment listFragment = new AsrTaskListFragment();
                    // The task list is pushed only for a logged-in user, so no screen opens when
                    // requireLogin returns false.
                    fragment.requireNavigationFragment().pushFragment(listFragment);
                }
                break;
            }
            case 14: {
                final ChatInputPlusFragment fragment = (ChatInputPlusFragment) target;
                if (StringUtils.isEmptyText(fragment.editText.getText())) {
                    ToastUtils.showTip("随便说点什么");
                } else {
                    final Activity activity = fragment.getActivity();
                    // The system service is requested only from a live activity: a null, finishing
                    // or destroyed one skips hiding the keyboard but still sends the text.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                        final InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                        if (imm != null && activity.getWindow() != null) {
                            // Using the decor view's token hides the keyboard for the whole
                            // window, whichever view holds focus.
                            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                        }
                    }
                    // The text is read before dismiss so the listener gets what was typed. The
                    // dialog closes even when no listener is set.
                    final String text = String.valueOf(fragment.editText.getText());
                    final ChatInputPlusFragment.OnSendListener listener = fragment.sendListener;
                    if (listener != null) {
                        listener.onSend(text);
                    }
                    fragment.dismiss();
                }
                break;
            }
            case 15: {
                final TPSettingFragment fragment = (TPSettingFragment) target;
                // A fresh default TeleprompterSettings replaces the fragment's settings. The same
                // object is passed to the listener, so both hold one instance.
                final TeleprompterSettings config = fragment.settings = new TeleprompterSettings();
                final TPSettingFragment.OnSettingListener listener = fragment.settingListener;
                if (listener != null) {
                    listener.onSettingsReset(config);
                }
                break;
            }
            case 16: {
                final TCCanvasView canvasView = (TCCanvasView) target;
                // Here the clicked view v, not target, must be a TCTextBox, since its index picks
                // the box to select. Attaching this kind to any other view fails the cast.
                canvasView.selectTextBox(((TCTextBox) v).getIndex());
                final TCCanvasView.OnSelectionChangeListener listener = canvasView.selectionChangeListener;
                // The listener is called after selectTextBox, so it sees the new selection.
                if (listener != null) {
                    listener.onSelectionChanged(canvasView);
                }
                break;
            }
            case 17: {
                final ExportFragment fragment = (ExportFragment) target;
                // With no cover paths the click does nothing and shows no toast.
                if (fragment.coverPaths != null) {
                    // The progress dialog is created on first use and reused. It is shown before
                    // the export thread starts.
                    if (fragment.progressDialog == null) {
                        fragment.progressDialog = new QXApiRequestDialog(fragment.getContext());
                    }
                    fragment.progressDialog.show();
                    // ExportTask runs on a new thread, off the main thread that handles this
                    // click.
                    new Thread(new ExportTask(fragment, 0)).start();
                }
                break;
            }
            case 18: {
                final TCTextBox box = (TCTextBox) target;
                final TCTextBox.OnDeleteListener listener = box.onDeleteListener;
                if (listener != null) {
                    // The box passes itself and its own index, so the listener knows which entry
                    // to remove.
                    listener.onDelete(box, box.index);
                }
                break;
            }
            case 19:
                ((AnchorDetailsDialog) target).dismiss();
                break;
            case 20: {
                final AnchorsFragment2 fragment = (AnchorsFragment2) target;
                if (fragment.filterDialog == null) {
                    // The filter dialog and its refresh listener are created once. Later clicks
                    // only show the same dialog again, keeping whatever filter state it holds.
                    fragment.filterDialog = new AnchorFilterDialog(fragment.requireContext());
                    fragment.filterDialog.setOnFilterListener(new AnchorRefreshListener(fragment));
                }
                fragment.filterDialog.show();
                break;
            }
            case 21: {
                final DraftDetailFragment fragment = (DraftDetailFragment) target;
                if (StringUtils.isEmptyString(fragment.workId)) {
                    ToastUtils.showTip("workId为空");
                } else if (fragment.contentVersion >= 2) {
                    final TtsMultiVoiceFragment multiFragment = new TtsMultiVoiceFragment();
                    multiFragment.title = fragment.title;
                    multiFragment.workId = fragment.workId;
                    // The multi-voice screen gets title, workId and voiceItems through its fields.
                    // The single editor gets only workId, through its argument bundle.
                    multiFragment.voiceItems = fragment.voiceItems;
                    fragment.pushFragment(multiFragment);
                } else {
                    final UIViewController controller = fragment.self();
                    final String workId = fragment.workId;
                    final TtsEditorFragment editorFragment = new TtsEditorFragment();
                    ToastUtils.ensureArguments(editorFragment).putString("workId", workId);
                    controller.requireNavigationFragment().pushFragment(editorFragment);
                }
                break;
            }
            case 22: {
                final TtsEditorEmotionSelectDialog dialog = (TtsEditorEmotionSelectDialog) target;
                final AnchorListAdapter adapter = dialog.adapter;
                final ArrayList items = adapter.items;
                // A null result means no template is selected, so the dialog stays open with a
                // toast.
                final TtsAnchorTemplateDTO dto = (TtsAnchorTemplateDTO) ListUtils.getOrNull(adapter.selectedPosition, items);
                if (dto == null) {
                    ToastUtils.showText("请选择一种情绪模版");
                } else {
                    final TtsEditorEmotionSelectDialog.OnEmotionSelectListener listener = dialog.emotionSelectListener;
                    if (listener != null) {
                        // The listener runs before dismiss, so it sees the dialog while it is
                        // still shown.
                        listener.onEmotionSelected(dto);
                    }
                    dialog.dismiss();
                }
                break;
            }
            case 23: {
                final TtsEditorRoleDialog dialog = (TtsEditorRoleDialog) target;
                // Same pattern as the emotion branch: a null selection keeps the dialog open, and
                // a non-null one is reported and then the dialog is dismissed.
                final TtsAnchorRoleItemDTO dto = (TtsAnchorRoleItemDTO) dialog.adapter.getSelectedItem();
                if (dto == null) {
                    ToastUtils.showText("请选择一种角色");
                } else {
                    final TtsEditorRoleDialog.OnRoleSelectListener listener = dialog.roleSelectListener;
                    if (listener != null) {
                        listener.onRoleSelected(dto);
                    }
                    dialog.dismiss();
                }
                break;
            }
            case 24: {
                final TtsAccessoryMenuLayout.OnAccessoryListener listener = ((TtsAccessoryMenuLayout) target).listener;
                if (listener != null) {
                    // Only forwards the play request; with no listener set, the click has no
                    // effect.
                    listener.onPlay();
                }
                break;
            }
            case 25: {
                final TtsAliasDialog dialog = (TtsAliasDialog) target;
                if (StringUtils.isEmptyText(dialog.aliasInput.getText())) {
                    ToastUtils.showTip("朗读内容不能为空");
                } else {
                    final String alias = String.valueOf(dialog.aliasInput.getText());
                    final TtsAliasDialog.OnAliasSetListener listener = dialog.aliasSetListener;
                    if (listener != null) {
                        // aliasTarget is passed unchanged next to the entered text, so the
                        // listener knows which item the alias belongs to.
                        listener.onAliasSet(dialog.aliasTarget, alias);
                    }
                    dialog.dismiss();
                }
                break;
            }
            case 26: {
                final ConfigFragment fragment = (ConfigFragment) target;
                // Mirrors branch 12 with firstEdit, secondEdit and thirdEdit as content, email and
                // optional contacts, and mode as the type. The callback is the
                // MultiCallbackHandler class from the account widget package, built with 24.
                if (QXAccountCenter.requireLogin(fragment.self())) {
                    if (UIEditText.isEditTextEmpty(fragment.firstEdit)) {
                        ToastUtils.showTip("请输入反馈内容");
                    } else if (UIEditText.isEditTextEmpty(fragment.secondEdit)) {
                        ToastUtils.showTip("请输入联系邮箱");
                    } else {
                        final String content = String.valueOf(fragment.firstEdit.getText());
                        final String email = String.valueOf(fragment.secondEdit.getText());
                        final EditText otherEdit = fragment.thirdEdit;
                        final String otherContacts = !StringUtils.isEmptyText(otherEdit.getText())
                                ? String.valueOf(otherEdit.getText()) : null;
                        final FeedbackReq req = new FeedbackReq();
                        req.type = fragment.mode;
                        req.content = content;
                        req.email = email;
                        req.otherContacts = otherContacts;
                        MultiCallbackHandler.enqueue(MineApis.api.submitFeedback(req), true,
                                new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(fragment, 24));
                    }
                }
                break;
            }
            case 27: {
                final UIAlertDialog dialog = (UIAlertDialog) target;
                // The dialog is dismissed before its action runs. The clicked view's tag must hold
                // an AlertDialogAction, or the cast fails.
                dialog.dismiss();
                final UIAlertDialog$ActionHandler handler = ((AlertDialogAction) v.getTag()).handler;
                if (handler != null) {
                    handler.onAction();
                }
                break;
            }
            default:
                ((UIViewController) target).onNavigationBackPressed();
                break;
        }
    }
}
