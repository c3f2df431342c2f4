package com.rxjava.rxlife;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for RxLife's scoped observable: g(scope) binds it to a scope, a(observer) enqueues the call, parses the answer with Gson on
 * OkHttp's thread and delivers to the RxJava observer through the scope on the main thread.
 */
public class f_2<T> {
    private final Call call;
    private final Class<T> type;
    private h_2 scope;

    public f_2(Call call, Class<T> type) {
        this.call = call;
        this.type = type;
    }

    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    public void a(Observer<? super T> observer) {
        observer.onSubscribe(Disposable.fromAction(call::cancel));
        scope.bind(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                scope.post(() -> observer.onError(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T result = new Gson().fromJson(body.string(), type);
                    scope.post(() -> {
                        observer.onNext(result);
                        observer.onComplete();
                    });
                } catch (Exception e) {
                    scope.post(() -> observer.onError(e));
                }
            }
        });
    }
}
