package support;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Cookie text for the web pages. Values are URL-encoded, since the user agent holds ';' and spaces.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static String makeCookie(String name, String value) {
        String encoded = "";
        if (value != null) {
            try {
                encoded = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encoded = value;
            }
        }
        return name + "=" + encoded + "; path=/";
    }
}
