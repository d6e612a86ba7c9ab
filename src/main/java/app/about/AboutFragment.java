/*
 * About screen that wires six clickable views to AboutClickListener instances with action codes 0
 * to 5 and shows a version label. Code 0, on the icon, drives the seven-tap debug dialog through
 * the public tapCount field, which the listener reads and writes on this fragment. Codes 1 to 5
 * all end in handleOptionClick, which ignores the code and picks the destination from the view id.
 * The destinations are a settings page pushed on the navigation stack, a help page opened through
 * a VIEW intent, two in-app web pages and a report page.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.qingxiu.R;
import com.fenlador.uikit.view.UIView;

import click.ClickListenerWrapper;
import app.report.ReportFragment;
import navigation.FragmentNavigator;
import app.logging.StringUtils;

public class AboutFragment extends BaseKeyboardFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Written only by AboutClickListener action 0. onViewCreated does not reset it, so a partial
     * tap count stays on the fragment object.
     */
    public int tapCount = 0;

    @Override
    public int layoutId() {
        return R.layout.about_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View iconView = view.findViewById(2131230753);
        AboutClickListener iconListener = new AboutClickListener(this, 0);
        // the icon listener is wrapped unless it already is a wrapper
        if ((Object) iconListener instanceof ClickListenerWrapper) {
            ((ClickListenerWrapper) (Object) iconListener).debounce = false;
            iconView.setOnClickListener(iconListener);
        } else {
            // Only the icon's listener goes through ClickListenerWrapper, with false passed in;
            // the other five listeners below are set directly.
            iconView.setOnClickListener(new ClickListenerWrapper(iconListener, false));
        }

        AboutClickListener callback = new AboutClickListener(this, 1);
        view.findViewById(2131230749).setOnClickListener(callback);

        callback = new AboutClickListener(this, 2);
        view.findViewById(2131230752).setOnClickListener(callback);

        callback = new AboutClickListener(this, 3);
        view.findViewById(2131230750).setOnClickListener(callback);

        callback = new AboutClickListener(this, 4);
        view.findViewById(2131230747).setOnClickListener(callback);

        callback = new AboutClickListener(this, 5);
        view.findViewById(2131230751).setOnClickListener(callback);

        TextView versionText = view.findViewById(2131230754);

        String versionInfo = StringUtils.format("当前版本：%s.%d", "1.3.3", 39);
        versionText.setText(versionInfo);
    }

    /**
     * Static so the listener can call it with its fragment. Only view.getId() is consulted, and an
     * id with no matching case does nothing.
     */
    public static void handleOptionClick(AboutFragment fragment, View view) {
        switch (view.getId()) {
            case 2131230747: {
                ConfigFragment configFragment = new ConfigFragment();
                fragment.requireNavigationFragment().pushFragment(configFragment);
                break;
            }
            case 2131230749: {
                Context context = view.getContext();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(268435456);
                intent.setData(Uri.parse("https://www.vendor.example/help/tts/editor-web.html"));
                context.startActivity(intent);
                break;
            }
            case 2131230750: {
                FragmentNavigator.openWebPage(
                        fragment.self(),
                        "https://www.vendor.example/static/privacy.html"
                );
                break;
            }
            case 2131230751: {
                fragment.self().pushFragment(new ReportFragment());
                break;
            }
            case 2131230752: {
                FragmentNavigator.openWebPage(
                        fragment.self(),
                        "https://www.vendor.example/static/user_agreement.html"
                );
                break;
            }
        }
    }
}
