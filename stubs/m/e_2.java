package m;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import m.f.b.b;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * Stand-in for RxHttp's cache settings: in REQUEST_NETWORK_FAILED_READ_CACHE mode answers are kept in
 * files (named by the hash of URL and form fields less the excluded keys) and read back when the network fails.
 */
public class e_2 {
    private static File dir;
    private static long maxSize;
    private static b mode;
    private static Set<String> excluded = new HashSet<>();

    public static void h(File cacheDir, long max, b cacheMode) {
        dir = cacheDir;
        maxSize = max;
        mode = cacheMode;
    }

    public static void j(String... keys) {
        excluded = new HashSet<>(Arrays.asList(keys));
    }

    /** The OkHttp interceptor the requests run through. */
    public static Response a(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (mode != b.REQUEST_NETWORK_FAILED_READ_CACHE) return chain.proceed(request);
        StringBuilder key = new StringBuilder(request.url().toString());
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            for (int i = 0; i < form.size(); i++) {
                if (!excluded.contains(form.name(i))) key.append('&').append(form.encodedName(i)).append('=').append(form.encodedValue(i));
            }
        }
        File file = new File(dir, ByteString.encodeUtf8(key.toString()).md5().hex());
        Response response = null;
        IOException error = null;
        try {
            response = chain.proceed(request);
            if (response.isSuccessful()) {
                String body = response.body().string();
                write(file, body);
                return response.newBuilder().body(ResponseBody.create(response.body().contentType(), body)).build();
            }
        } catch (IOException e) {
            error = e;
        }
        String cached = read(file);
        if (cached == null) {
            if (error != null) throw error;
            return response;
        }
        if (response != null) response.close();
        // A cache hit gives a bare 200 response with the message "cache", no headers and no
        // content type, built only from the stored body text; RxHttp's own cache gives back the
        // stored response's headers.
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("cache")
                .body(ResponseBody.create(null, cached)).build();
    }

    private static synchronized String read(File file) {
        if (!file.exists()) return null;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    private static synchronized void write(File file, String body) {
        dir.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeUtf8(body);
        } catch (IOException e) {
            return;
        }
        File[] files = dir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
