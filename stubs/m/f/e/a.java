/*
 * Saving merges the stored and new cookies by name, domain and path, with the newer one winning,
 * and rewrites the host's file with the unexpired ones; loading returns the unexpired stored
 * cookies that match the URL.
 */
package m.f.e;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Stand-in for RxHttp's persistent cookie store: one file per host in the given folder.
 */
public class a implements CookieJar {
    private final File dir;

    public a(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> all = new LinkedHashMap<>();
        for (Cookie c : read(url, false)) all.put(c.name() + ";" + c.domain() + c.path(), c);
        for (Cookie c : cookies) all.put(c.name() + ";" + c.domain() + c.path(), c);
        StringBuilder sb = new StringBuilder();
        for (Cookie c : all.values()) {
            if (c.expiresAt() > System.currentTimeMillis()) sb.append(c).append('\n');
        }
        dir.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, url.host())))) {
            sink.writeUtf8(sb.toString());
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return read(url, true);
    }

    private List<Cookie> read(HttpUrl url, boolean matching) {
        List<Cookie> list = new ArrayList<>();
        File file = new File(dir, url.host());
        if (!file.exists()) return list;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            String line;
            while ((line = source.readUtf8Line()) != null) {
                Cookie c = Cookie.parse(url, line);
                if (c != null && c.expiresAt() > System.currentTimeMillis() && (!matching || c.matches(url))) list.add(c);
            }
        } catch (IOException ignored) {
        }
        return list;
    }
}
