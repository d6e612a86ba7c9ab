/*
 * Shows a checkbox beside a text line whose two bracketed titles are clickable spans. Tapping a
 * title goes through AgreementLinkSpan and AgreementLinkListener to openLink, which opens the URL
 * with FragmentNavigator only if a fragment was given to setFragment. Check changes from the inner
 * box go through CheckedChangeRelay to whatever listener is stored at that moment, and a touch
 * released anywhere on this view also flips the box.
 */
package com.fenlador.lib.account.ui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.fenlador.lib.account.R;

import navigation.FragmentNavigator;

import java.lang.ref.WeakReference;

/**
 * 协议选择控件
 * 支持协议链接点击
 */
public class AgreementCheckView extends FrameLayout {

    public AppCompatCheckBox checkBox;
    public TextView agreementText;
    public CompoundButton.OnCheckedChangeListener checkedListener;
    public WeakReference<Fragment> fragmentRef;

    public final AgreementLinkListener linkListener;

    public AgreementCheckView(Context context) {
        super(context);
        // The listener is built before initView because the spans created there capture it; in the
        // other order they would hold null and AgreementLinkSpan.onClick would ignore every tap.
        linkListener = new AgreementLinkListener(this, 1);
        initView(context);
    }

    public AgreementCheckView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linkListener = new AgreementLinkListener(this, 0);
        initView(context);
    }

    public AgreementCheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linkListener = new AgreementLinkListener(this, 2);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.account_widget_agreement_check, this);
        checkBox = findViewById(R.id.agreement_check_box);
        agreementText = findViewById(R.id.agreement_text_view);

        int mainColorInt = context.getResources().getColor(R.color.accent);

        SpannableStringBuilder agreementBuilder = new SpannableStringBuilder();
        agreementBuilder.append("我已阅读并同意示例网");

        // Each span covers only the text appended between start and end, so the first title runs
        // from the prefix length to six characters past it; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended right after from joining the link.
        int start = agreementBuilder.length();
        agreementBuilder.append("《用户协议》");
        int end = agreementBuilder.length();
        agreementBuilder.setSpan(new AgreementLinkSpan("https://www.sample-site.example/static/user_agreement.html",
                mainColorInt, linkListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementBuilder.append("和");
        start = agreementBuilder.length();
        agreementBuilder.append("《隐私政策》");
        end = agreementBuilder.length();
        agreementBuilder.setSpan(new AgreementLinkSpan("https://www.sample-site.example/static/privacy.html",
                mainColorInt, linkListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setText(agreementBuilder);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the titles would not react.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        checkBox.setOnCheckedChangeListener(new CheckedChangeRelay(this));
    }

    public void setFragment(Fragment fragment) {
        // Held weakly, so this view does not keep the fragment alive; once it is collected, link
        // taps do nothing.
        this.fragmentRef = new WeakReference<>(fragment);
    }

    private Fragment getFragment() {
        if (fragmentRef != null) {
            return fragmentRef.get();
        }
        return null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The box flips only on release, and returning true claims the gesture so this view keeps
        // getting its events up to the release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            checkBox.setChecked(!checkBox.isChecked());
        }
        super.onTouchEvent(event);
        return true;
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Only stored here; CheckedChangeRelay reads this field on every change, so a new or
        // cleared listener applies from the next toggle, including toggles made by setChecked.
        this.checkedListener = listener;
    }

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    public static void openLink(AgreementCheckView agreementCheckView, String url) {
        Fragment fragment = agreementCheckView.getFragment();
        if (fragment == null) {
            return;
        }
        FragmentNavigator.openUrl(fragment, url);
    }

}
