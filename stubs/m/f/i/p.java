/*
 * All requests share the static client and log flags; each call() copies that client, adds logging
 * when debug is set and then m.e_2::a, and posts the form.
 */
package m.f.i;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import yas.korea.tvb.entity.ApiConfig;

/**
 * Stand-in for RxHttp's request: POST form requests on the OkHttp client set by m(); relative URLs resolve
 * against the system property rxhttp.baseUrl, else ApiConfig.baseUrl.
 */
public class p {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;
    private static boolean segment;
    private final String url;
    final FormBody.Builder form = new FormBody.Builder();

    p(String url) {
        this.url = url;
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debugLog, boolean segmentPrint) {
        debug = debugLog;
        segment = segmentPrint;
    }

    public static r n(String url) {
        return new r(url);
    }

    Call call() {
        HttpUrl target = HttpUrl.get(System.getProperty("rxhttp.baseUrl", ApiConfig.baseUrl)).resolve(url);
        OkHttpClient.Builder builder = client.newBuilder();
        if (debug) builder.addInterceptor(p::log);
        return builder.addInterceptor(m.e_2::a).build()
                .newCall(new Request.Builder().url(target).post(form.build()).build());
    }

    private static Response log(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Buffer fields = new Buffer();
        request.body().writeTo(fields);
        Response response = chain.proceed(request);
        String text = request.method() + " " + request.url() + " " + fields.readUtf8() + "\n"
                + response.code() + " " + response.peekBody(1 << 20).string();
        int n = segment ? 3000 : text.length();
        for (int i = 0; i < text.length(); i += n) Log.d("RxHttp", text.substring(i, Math.min(text.length(), i + n)));
        return response;
    }
}
