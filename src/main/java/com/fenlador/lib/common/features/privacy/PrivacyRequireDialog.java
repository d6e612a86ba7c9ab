/*
 * A second privacy consent dialog that has no icon or name header and always uses one layout. It
 * is shown only when the stored agreement flag is not set. It wires the same two buttons and the
 * same three linked titles from common_privacy_content, but through the PrivacyRequire listener
 * classes. Each of those listeners is built with this dialog and an index.
 */
package com.fenlador.lib.common.features.privacy;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseDialogFragment;
import com.fenlador.lib.common.data.UserDefaults;

import privacy.PrivacyRequireAgreeClickListener;
import privacy.PrivacyRequireLinkClickListener;

/**
 * 隐私弹窗.
 */
public class PrivacyRequireDialog extends BaseDialogFragment {
    public final static int DEFAULT_VALUE = 0;
    /**
     * Typed as PrivacyDialogFragment's listener, not the empty nested interface declared below.
     */
    public PrivacyDialogFragment.OnAgreedListener agreedListener;

    /**
     * Returns true when the user has already agreed, so the caller can continue at once. Otherwise
     * it shows a new dialog inside owner and returns false, so the caller has to wait for the
     * user's choice.
     */
    public static boolean showIfNotAgreed(Fragment owner) {
        if (UserDefaults.isAgreementAgreed()) {
            return true;
        }

        PrivacyRequireDialog dialog = new PrivacyRequireDialog();
        dialog.agreedListener = null;
        dialog.showInFragment(owner);
        return false;
    }

    @Override
    public final int layoutId() {
        return R.layout.qx_privacy_require_dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Back presses and taps outside cannot dismiss the dialog.
        setCancelable(false);
        // 接受按钮
        view.findViewById(R.id.privacy_accept_btn).setOnClickListener(new PrivacyRequireAgreeClickListener(PrivacyRequireDialog.this, 0));
        // Index 0 accepts and 1 rejects.
        view.findViewById(R.id.privacy_reject_btn).setOnClickListener(new PrivacyRequireAgreeClickListener(PrivacyRequireDialog.this, 1));

        // init 隐私文字内容，实现简单的超链接功能
        TextView privacyMessageTextView = view.findViewById(R.id.privacy_message_tv);
        String privacyMessage = view.getContext().getResources().getString(R.string.common_privacy_content);
        SpannableString spannableString = new SpannableString(privacyMessage);

        // The offsets match PrivacyDialogFragment: the spans cover 6, 6 and 14 characters,
        // brackets included. Each title must be present, or the -1 from indexOf makes setSpan
        // throw.
        int startPrivacy = privacyMessage.indexOf("《用户协议》");
        spannableString.setSpan(new PrivacyRequireLinkClickListener(this, 0), startPrivacy, startPrivacy + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startTerms = privacyMessage.indexOf("《隐私政策》");
        spannableString.setSpan(new PrivacyRequireLinkClickListener(this, 1), startTerms, startTerms + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startScopeList = privacyMessage.indexOf("《第三方SDK共享信息列表》");
        spannableString.setSpan(new PrivacyRequireLinkClickListener(this, 2), startScopeList, startScopeList + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyMessageTextView.setText(spannableString);
        // Needed so taps on the spans reach the link listeners.
        privacyMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnAgreedListener {
    }
}
