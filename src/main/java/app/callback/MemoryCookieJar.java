/*
 * Stores cookies in one in-memory list shared by the jar's two methods. saveFromResponse replaces
 * any stored cookie that has the same name, domain and path. loadForRequest removes expired
 * cookies as it scans, and returns the ones that match the URL. Both methods are synchronized on
 * the jar, so the list is only read or changed under that lock.
 */
package app.callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies in memory for the life of the process and sends back the ones that
 * match each request.
 */
public final class MemoryCookieJar implements CookieJar {
    /**
     * Held for as long as the jar object lives; nothing here limits its size apart from dropping
     * expired cookies on load.
     */
    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> responseCookies) {
        for (Cookie cookie : responseCookies) {
            Iterator<Cookie> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                Cookie old = iterator.next();
                // Name, domain and path together identify a cookie, so the list keeps at most one
                // cookie for each of them. The url argument is not used when saving.
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    iterator.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        Iterator<Cookie> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            // A cookie whose expiry equals now is still sent, because the test is strictly
            // less-than.
            if (cookie.expiresAt() < now) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
