/*
 * Opens config.properties from the application's assets through the UIApplication singleton; the
 * caller must close the returned stream.
 */
package config;

import com.fenlador.uikit.application.UIApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's bundled config properties (assets/config.properties).
 */
public final class ConfigResource {

    public static InputStream openStream() throws IOException {
        return UIApplication.getInstance().getAssets().open("config.properties");
    }
}
