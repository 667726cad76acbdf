/*
 * In-memory CookieJar keyed by host name alone: each save replaces the whole cookie list for that
 * host, and each load returns that list as stored, or a new empty list for an unseen host. Cookies
 * live only in this map, so they are gone when the process ends.
 */
package school.lg.overseas.school.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class JavaCookieJar implements CookieJar {
    private final Map<String, List<Cookie>> cookiesMap = new HashMap<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {

        String host = url.host();
        List<Cookie> oldCookie = cookiesMap.get(host);
        if (oldCookie != null) {
            cookiesMap.remove(host);
        }
        cookiesMap.put(host, list);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookiesMap.get(url.host());
        return cookies != null ? cookies : new ArrayList<Cookie>();
    }
}
