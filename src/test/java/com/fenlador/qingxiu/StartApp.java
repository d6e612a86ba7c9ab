/*
 * Starts the app as a launcher would, with native graphics, and saves a picture of the first
 * screen. The stub server is started first and its address is printed. The activity the manifest
 * names as launcher is built from the launch intent, the consent dialog is accepted if it appears,
 * and the activity the splash starts is built as MainActivity. After the tabs' requests settle,
 * the window is measured, laid out and drawn at 1080x2160 into a bitmap, which is written as a PNG
 * to target/start-screen.png, a path relative to the working directory.
 */
package com.fenlador.qingxiu;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenlador.lib.common.features.privacy.PrivacyDialogFragment;
import com.fenlador.qingxiu.application.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start command (see README): the stub server, then the manifest's launcher activity as Android
 * starts it, the first-run consent accepted, MainActivity, and a picture of its screen in
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void backend() {
        // The printed base URL is the stub server's address for this run, because the server uses
        // a free port.
        System.out.println("stub server: " + StubBackend.start().baseUrl());
    }

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is resolved by name from the intent, so the start follows whatever
        // the manifest declares.
        Class<?> launcherClass = Class.forName(launcher.getComponent().getClassName());
        androidx.appcompat.app.AppCompatActivity splash = (androidx.appcompat.app.AppCompatActivity)
                Robolectric.buildActivity(launcherClass.asSubclass(android.app.Activity.class), launcher).setup().get();
        ShadowLooper.idleMainLooper();
        // The consent dialog appears only while consent has not been given; if it is absent, the
        // loop taps nothing.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyDialogFragment) {
                StubBackend.tap(f.requireView().findViewById(R.id.privacy_accept_btn));
            }
        }
        // Runs main-looper tasks due in the next two seconds, so delayed steps after the splash
        // can run and start the next activity.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash went on", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // let the tabs' requests to the stub server come back
        StubBackend.settle(2000);
        View decor = main.getWindow().getDecorView();
        // Without a display, the decor view must be measured and laid out explicitly; the size
        // matches the bitmap so the whole window is drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2160);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start-screen.png");
    }
}
