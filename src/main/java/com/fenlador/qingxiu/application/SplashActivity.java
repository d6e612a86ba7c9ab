/*
 * Shows a Lottie splash animation and attaches a SplashAnimatorListener to it. jumpToMain opens
 * MainActivity with the launch intent's data and extras copied over, then closes the splash, with
 * no transition animation on either step.
 */
package com.fenlador.qingxiu.application;

import android.content.Intent;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlador.lib.common.base.BaseActivity;
import com.fenlador.qingxiu.R;

public class SplashActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getLayoutRes() {
        return R.layout.cl_activity_splash;
    }

    @Override
    public final void onContentReady() {
        LottieAnimationView splashView = findViewById(R.id.splash_view);
        splashView.addAnimatorListener(new SplashAnimatorListener(this));
    }

    public final void jumpToMain() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // Forwards the launch URI and extras so MainActivity receives whatever the splash was
        // opened with.
        if (getIntent() != null) {
            mainIntent.setData(getIntent().getData());
            if (getIntent().getExtras() != null) {
                mainIntent.putExtras(getIntent().getExtras());
            }
        }
        startActivityWithoutAnimation(mainIntent);
        // Finishing the splash keeps Back on the main screen from returning to it.
        finishWithoutAnimation();
    }
}
