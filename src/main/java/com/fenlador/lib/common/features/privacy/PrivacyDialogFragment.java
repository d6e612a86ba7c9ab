/*
 * Shows a privacy consent dialog that cannot be cancelled, with the app's icon and name, accept
 * and reject buttons, and a message in which three bracketed document titles become tappable
 * links. The layout is chosen by asking BaseApplication whether the device is Huawei. Button
 * clicks and link taps are handed to listener objects from the privacy package. Each listener is
 * built with this fragment and an index that says which button or link was hit.
 */
package com.fenlador.lib.common.features.privacy;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseApplication;
import com.fenlador.lib.common.base.BaseDialogFragment;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.widget.UICircleImageView;

import privacy.PrivacyAgreeClickListener;
import privacy.PrivacyLinkClickListener;

/**
 * 隐私弹窗.
 */
public class PrivacyDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public OnAgreedListener agreedListener;

    @Override
    public final int layoutId() {
        // Both layouts must define every view ID looked up in onViewCreated; otherwise
        // findViewById returns null and setup crashes.
        if (BaseApplication.getInstance().isHuawei()) {
            return R.layout.qx_privacy_dialog_huawei;
        } else {
            return R.layout.qx_privacy_dialog;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Back presses and taps outside cannot dismiss the dialog, so the user has to pick a
        // button.
        setCancelable(false);
        // init app_icon and app_name
        {
            UICircleImageView iconImageView = view.findViewById(R.id.privacy_dialog_logo_iv);
            // The icon and name come from UIApplication at runtime rather than from the layout.
            iconImageView.setImageResource(UIApplication.getAppIconRes(view.getContext()));

            TextView nameTextView = view.findViewById(R.id.privacy_dialog_app_name_tv);
            nameTextView.setText(UIApplication.getAppName(view.getContext()));
        }
        // 接受按钮
        view.findViewById(R.id.privacy_accept_btn).setOnClickListener(new PrivacyAgreeClickListener(PrivacyDialogFragment.this, 0));
        // Index 0 is the accept button and 1 the reject button; both use the same listener class.
        view.findViewById(R.id.privacy_reject_btn).setOnClickListener(new PrivacyAgreeClickListener(PrivacyDialogFragment.this, 1));

        // init 隐私文字内容，实现简单的超链接功能
        TextView privacyMessageTextView = view.findViewById(R.id.privacy_message_tv);
        // This is the same string resource that PrivacyRequireDialog turns into links.
        String privacyMessage = view.getContext().getResources().getString(R.string.common_privacy_content);
        SpannableString spannableString = new SpannableString(privacyMessage);

        // Each span length is the title's character count including the 《》 brackets: 6 for 《用户协议》
        // and 《隐私政策》, 14 for 《第三方SDK共享信息列表》. Only the first occurrence of a title gets a link.
        // Each title must appear in the text, because a -1 from indexOf makes setSpan throw.
        int startPrivacy = privacyMessage.indexOf("《用户协议》");
        spannableString.setSpan(new PrivacyLinkClickListener(this, 0), startPrivacy, startPrivacy + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startTerms = privacyMessage.indexOf("《隐私政策》");
        spannableString.setSpan(new PrivacyLinkClickListener(this, 1), startTerms, startTerms + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startScopeList = privacyMessage.indexOf("《第三方SDK共享信息列表》");
        spannableString.setSpan(new PrivacyLinkClickListener(this, 2), startScopeList, startScopeList + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



        privacyMessageTextView.setText(spannableString);
        // LinkMovementMethod passes taps on the text to its clickable spans; without it the spans
        // would show but never get clicks.
        privacyMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reports the user's decision as a boolean; PrivacyRequireDialog uses this type for its own
     * listener field.
     */
    public interface OnAgreedListener {
        void onResult(boolean isAgreed);
    }
}
