package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants: download types and the interaction type of its ads.
 */
public class TTAdConstant {

    public static final int DOWNLOAD_TYPE_NO_POPUP = 0;
    public static final int DOWNLOAD_TYPE_POPUP = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
