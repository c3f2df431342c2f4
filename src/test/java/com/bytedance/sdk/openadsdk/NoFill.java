package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;

/** An ad loader that answers every banner request with an empty ad list, as when nothing fills. */
public class NoFill extends TTAdNative {
    public NoFill(Context context) {
        super(context);
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(Collections.emptyList());
    }
}
