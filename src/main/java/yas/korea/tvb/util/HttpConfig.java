/*
 * Given the Application, builds an OkHttpClient with a file-backed cookie store under the external
 * cache directory, 10-second connect, read and write timeouts, and the SSL parameters from a.c().
 * It passes the client to p.m, then configures an RxHttpCache directory with the
 * REQUEST_NETWORK_FAILED_READ_CACHE mode.
 */
package yas.korea.tvb.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import m.f.b.b;
import m.f.i.p;
import m.f.l.a;

import okhttp3.OkHttpClient;

public class HttpConfig {

    public static void init(Application application) {
        File cookieDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");
        a.c sslParams = a.c();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new m.f.e.a(cookieDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.a, sslParams.b);

        p.m(builder.build());
        p.p(true, true);

        m.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        m.e_2.j("time");
    }
}
