/*
 * Holds static, process-wide ad settings read by AdManager, AdActivity and AdFragment: SDK ids,
 * slot ids behind getters and setters, two on/off switches, a market type that picks dialog and
 * download behaviour, and counters that throttle requests.
 */
package yas.korea.tvb.ad;

public class AdConfig {

    public static String appId = "YOUR_APP_ID";

    public static String umengAppKey = "YOUR_UMENG_APP_KEY";

    private static String fullVideoSlotId = "YOUR_FULL_VIDEO_SLOT_ID";
    private static String expressSlotId = "YOUR_EXPRESS_SLOT_ID";

    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";

    private static String splashSlotId = "YOUR_SPLASH_SLOT_ID";

    private static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";

    // 广告总开关
    public static boolean adEnabled = true;

    // 为 true 时不展示任何广告
    public static boolean adDisabled = false;
    // 插屏广告展示计数控制
    public static int adCycleLength = 8;
    /**
     * A value of 0 lets the next interstitial request show an ad; every later request adds 1 and
     * the counter resets at adCycleLength + 1, so with 8 one request in nine shows an ad.
     */
    public static int adCounter = 0;
    // 预加载全屏广告计数控制
    public static int fullVideoCycleLength = 6;
    /**
     * Works like adCounter but for preloads: with 6, a preload is started once every seven calls.
     */
    public static int fullVideoCounter = 0;
    // 0：弹出Dialog，确定后展示广告；其他值：直接展示广告
    public static int marketType = 0;

    public static String getExpressSlotId() {
        return expressSlotId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static String getFullVideoSlotId() {
        return fullVideoSlotId;
    }

    public static String getInterstitialSlotId() {
        return interstitialSlotId;
    }

    public static String getSplashSlotId() {
        return splashSlotId;
    }

    public static void setExpressSlotId(String adSlotId) {
        expressSlotId = adSlotId;
    }

    /**
     * 横屏广告（Banner广告）代码位id
     */
    public static void setBannerSlotId(String adSlotId) {
        bannerSlotId = adSlotId;
    }

    public static void setPlaceholderSlotId(String adSlotId) {
    }

    /**
     * 全屏视频广告的代码位ID
     */
    public static void setFullVideoSlotId(String adSlotId) {
        fullVideoSlotId = adSlotId;
    }

    /**
     * 插屏广告的代码位ID
     */
    public static void setInterstitialSlotId(String adSlotId) {
        interstitialSlotId = adSlotId;
    }

    /**
     * 开屏广告代码位ID
     */
    public static void setSplashSlotId(String adSlotId) {
        splashSlotId = adSlotId;
    }

}
