/*
 * Base screen that draws edge-to-edge under a transparent status bar, inflates the subclass layout
 * and wires an optional navigation bar. onCreate runs in a fixed order: status-bar styling,
 * edge-to-edge flags, layout inflation, navigation-bar lookup, then the onContentReady hook, which
 * is the first point where the subclass views exist. startActivity and
 * startActivityWithoutAnimation tag the outgoing Intent with a startAnimated extra that
 * readAnimationFlag reads on the receiving screen. getResources pins the font scale at 1.0, so the
 * system font-size setting does not resize text.
 */
package com.fenlador.lib.common.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.state.AppState;

import com.fenlador.lib.common.R;
import com.fenlador.uikit.controller.UINavigationBar;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int DEFAULT_STYLE;
    public long lastBackTime = 0;
    /**
     * Null unless the layout contains a view with id ui_navigation_bar_id; assigned in onCreate.
     */
    public UINavigationBar navigationBar;

    static {
        DEFAULT_STYLE = 0;
    }

    /**
     * 每个界面必须重载，以设置界面的 layout。
     */
    public abstract @LayoutRes
    int getLayoutRes();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Style 1, the default, sets a light status-bar appearance with dark icons; any other
        // value gives light icons.
        int statusBarStyle = getStatusBarStyle();
        Window window = this.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        boolean isWhite = statusBarStyle == 1;
        View decor = window.getDecorView();
        WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, decor);
        wic.setAppearanceLightStatusBars(isWhite);
        //View 延伸至屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later, this compat call lets content draw behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            View decorView = window.getDecorView();
            // Older releases get the same edge-to-edge layout through legacy flags, OR-ed onto the
            // current flags so existing ones are kept.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        }

        AppState.activityCreated = true;
        readAnimationFlag();
        // A layout id of 0 means no layout; an empty View is set instead, so content is always
        // set.
        int l = getLayoutRes();
        if (l != 0) {
            this.setContentView(l);
        } else {
            this.setContentView(new View(this));
        }

        navigationBar = findViewById(R.id.ui_navigation_bar_id);
        if (navigationBar != null) {
            // The back button finishes the activity, and the bar fills the status-bar area because
            // the window now draws behind it.
            navigationBar.setOnBackClickListener(v -> {
                finish();
            });
            navigationBar.setFillStatusBar(true);
        }
        // Called last, after the content and the navigation bar exist.
        onContentReady();
    }

    public void onContentReady() {
    }

    /**
     * Returns 1, which gives dark icons on a light bar; override to get light icons.
     */
    public int getStatusBarStyle() {
        return 1;
    }

    public void readAnimationFlag() {
        // Defaults to false when the extra is absent, as for launches that did not go through
        // startActivity here.
        boolean startAnimated = getIntent().getBooleanExtra("startAnimated", false);
    }

    @Override
    public final void startActivity(Intent intent) {
        // Final, so every launch from a subclass carries the animated flag.
        intent.putExtra("startAnimated", true);
        super.startActivity(intent);
    }

    public final void startActivityWithoutAnimation(Intent intent) {
        // Same launch, but tagged false.
        intent.putExtra("startAnimated", false);
        super.startActivity(intent);
    }

    @Override
    public final void finish() {
        super.finish();
    }

    public final void finishWithoutAnimation() {
        super.finish();
    }

    @Override
    public final Resources getResources() {
        Resources res = super.getResources();
        // Resets any other scale, e.g. 1.3 becomes 1.0, by updating the Configuration in place;
        // once the scale is 1.0, later calls skip the update.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1.0f;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
