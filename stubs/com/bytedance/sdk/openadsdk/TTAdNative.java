package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad loader: results are posted to the main looper; an empty code id
 * answers onError, any other fills (the splash after SPLASH_LATENCY ms, or onTimeout if the
 * timeout is shorter).
 */
public class TTAdNative {

    public static final int SPLASH_LATENCY = 300;
    public static final int ERROR_NO_CODE_ID = 1;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private boolean noCodeId(AdSlot slot) {
        return TextUtils.isEmpty(slot.codeId);
    }

    /**
     * No request is made here, unlike the SDK, which fetches the ad over the network: a timeout of
     * 200 gives onTimeout after 200 ms, while 3000 gives the splash after 300 ms.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (noCodeId(slot)) {
            main.post(() -> listener.onError(ERROR_NO_CODE_ID, "code id is empty"));
        } else if (timeout < SPLASH_LATENCY) {
            main.postDelayed(listener::onTimeout, timeout);
        } else {
            main.postDelayed(() -> listener.onSplashAdLoad(new TTSplashAd(context)), SPLASH_LATENCY);
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (noCodeId(slot)) {
            main.post(() -> listener.onError(ERROR_NO_CODE_ID, "code id is empty"));
        } else {
            // Neither onFullScreenVideoCached overload is ever called here.
            main.post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (noCodeId(slot)) {
            main.post(() -> listener.onError(ERROR_NO_CODE_ID, "code id is empty"));
        } else {
            main.post(() -> listener.onNativeExpressAdLoad(
                    Collections.singletonList(new TTNativeExpressAd(context, slot))));
        }
    }
}
