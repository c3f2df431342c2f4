package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import okhttp3.Call;

/**
 * Stand-in for RxLife's lifecycle scope: delivers on the main thread, cancels and drops the request once
 * the owner is destroyed.
 */
public class h_2 {
    private final LifecycleOwner owner;
    private final Handler main = new Handler(Looper.getMainLooper());

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }

    void bind(Call call) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) call.cancel();
        });
    }

    void post(Runnable delivery) {
        main.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) delivery.run();
        });
    }
}
