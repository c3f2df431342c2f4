/*
 * Splash screen that loads remote ad settings into the static AdConfig fields, then either shows a
 * splash ad or goes on to MainActivity. initViews resets the AdConfig counters and starts one of
 * two config requests. requestConfigForApp also stores all slot ids from the response, while
 * requestAdConfig uses the slot ids already stored. Both requests retry on network errors through
 * the shared retryCount and end in scheduleSplash. One second later, initAdSdk starts Umeng and
 * the ad SDK when ads are enabled and calls loadSplashAd. Load errors, timeouts, skips and the end
 * of the ad all lead to jumpToMain.
 */
package yas.korea.tvb.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import m.f.i.p;

import yas.korea.tvb.MainActivity;
import yas.korea.tvb.R;
import yas.korea.tvb.ad.AdConfig;
import yas.korea.tvb.ad.AdManager2;
import yas.korea.tvb.ad.AdSizeUtil;
import yas.korea.tvb.base.BaseActivity;
import yas.korea.tvb.entity.AdConfigModel;
import yas.korea.tvb.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {
    private static final String TAG = "广告TAG";
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared by both config requests. onError retries while the value is 1 or 2 and raises it each
     * time, so at most three requests are made before scheduleSplash runs anyway.
     */
    private int retryCount = 1;
    /**
     * Private and only ever read in this class. When true, loadSplashAd asks for an ad four fifths
     * of the screen height.
     */
    private boolean shrinkAdSize = false;

    private TTAdNative adNative;
    /**
     * Created with the constructing thread's looper. onDestroy clears its queue, so the delayed
     * initAdSdk cannot run after the screen is gone.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }


    /**
     * Can be reached from several callbacks. finish is overridden below to suppress the exit
     * animation.
     */
    private void jumpToMain() {
        //goto main
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initViews() {
        // Android sets this flag when a launch only brings an existing task forward. Finishing at
        // once returns to the running screen instead of replaying the config requests and the
        // splash ad.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // 获取广告配置
        AdConfig.adCounter = 0;
        // Both counters start from 0 on each launch of this screen, before any config is loaded.
        AdConfig.fullVideoCounter = 0;
        // requestConfigForApp is the request that fills the slot ids, so it runs when the stored
        // express slot id is "1" or no interstitial slot id is stored. Otherwise the stored
        // express slot id becomes the key of requestAdConfig.
        if("1".equals(AdConfig.getExpressSlotId())||TextUtils.isEmpty(AdConfig.getInterstitialSlotId())){
            requestConfigForApp();
        }else{
            requestAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 disables the transition animations for this finish.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // super.onCreate comes last so that requestWindowFeature runs before any content view is
        // set, as Android requires.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {

        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // Removes the pending delayed initAdSdk, if any, so no SDK work or navigation starts after
        // destruction.
        handler.removeCallbacksAndMessages(null);


        super.onDestroy();
    }

    private void requestAdConfig() {
        // Queries the config by key, here the stored express slot id. The response arrives in the
        // observer below as an AdConfigModel.
        p.n(ApiConfig.queryConfigByKey)
                .d("key", AdConfig.getExpressSlotId())
                .b(AdConfigModel.class)
                .g(h_2.c(this))
                .a(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> configMap = adConfigModel.getObj();
                            if (configMap != null) {
                                String status= configMap.get("status");
                                // 广告开关
                                if("0".equals(status)&&"1.2".equalsIgnoreCase(configMap.get(getString(R.string.channel)))){
                                    AdConfig.adDisabled=true;
                                }else{
                                    String channel=getString(R.string.channel);
                                    // A closeAd of -1 lets the channel entry decide: "1.2"
                                    // disables ads. For the huawei and vivo channels, closeAd 1
                                    // disables ads. Every other channel again uses the entry.
                                    // Example: channel xiaomi, closeAd 1 and entry "1.1" give
                                    // adDisabled false.
                                    if (adConfigModel.getCloseAd() == -1) {
                                        AdConfig.adDisabled = "1.2".equalsIgnoreCase(configMap.get(channel));
                                    }else if("huawei".equals(channel)||"vivo".equals(channel)){
                                        AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                                    }else{
                                        AdConfig.adDisabled = "1.2".equalsIgnoreCase(configMap.get(channel));
                                    }
                                }

                                // marketType comes from the vacation field. Status "0" forces type
                                // 0 with cycle lengths 10 and 8. Otherwise types 0, 1 and 2 map to
                                // 10/8, 3/3 and 1/1, and any other type leaves both lengths as
                                // they were.
                                AdConfig.marketType = adConfigModel.getVacation();
                                if("0".equals(status)){
                                    AdConfig.marketType = 0;
                                    AdConfig.adCycleLength = 10;
                                    AdConfig.fullVideoCycleLength = 8;
                                }else {
                                    switch (AdConfig.marketType){
                                        case 0:
                                            AdConfig.adCycleLength = 10;
                                            AdConfig.fullVideoCycleLength = 8;
                                            break;
                                        case 1:
                                            AdConfig.adCycleLength = 3;
                                            AdConfig.fullVideoCycleLength = 3;
                                            break;
                                        case 2:
                                            AdConfig.adCycleLength = 1;
                                            AdConfig.fullVideoCycleLength = 1;
                                            break;
                                    }
                                }
                                // Non-empty "meizu" and "baidu" entries override the two cycle
                                // lengths, e.g. meizu "5" sets adCycleLength to 5. A non-numeric
                                // value is printed and the earlier length is kept.
                                String meizu=configMap.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdConfig.adCycleLength= Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = configMap.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdConfig.fullVideoCycleLength=Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                String  wandoujia = configMap.get("wandoujia");
                                // This check runs last, so a "wandoujia" value of "1" or "2"
                                // overrides marketType and both lengths, including any meizu or
                                // baidu values.
                                if ("1".equals(wandoujia)) {
                                    AdConfig.marketType=1;
                                    AdConfig.adCycleLength=3;
                                    AdConfig.fullVideoCycleLength=3;
                                }else if("2".equals(wandoujia)){
                                    AdConfig.marketType=2;
                                    AdConfig.adCycleLength=1;
                                    AdConfig.fullVideoCycleLength=1;
                                }
                            } else {
                                // Without a map, or when the code is not success, only closeAd
                                // decides: 1 disables ads and any other value enables them.
                                // marketType and the cycle lengths keep their previous values.
                                AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                        }
                        // Every onNext branch reaches this call, so one response schedules the
                        // splash step once.
                        scheduleSplash();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the third failed request the splash step runs with whatever
                        // AdConfig already holds.
                        if (retryCount > 2) {
                            scheduleSplash();
                        } else {
                            retryCount++;
                            requestAdConfig();
                        }
                    }
                });

    }

    private void initAdSdkUmeng() {
        // app_key
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO mode makes Umeng record activity page views itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // Analytics and the ad SDK start only when ads are enabled. Otherwise the user goes
        // straight to MainActivity.
        if (!AdConfig.adDisabled) {
            initAdSdkUmeng();
            Log.i(TAG, "开始初始化");
            // If the SDK is already initialized in this process, the splash loads at once.
            // Otherwise AdManager2.initSdk reports back, and a failure sets the static adDisabled
            // flag before moving on.
            if (TTAdSdk.isInitSuccess()) {
                Log.i(TAG, "初始化成功1");
                loadSplashAd();
            } else {
                AdManager2.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i(TAG, "初始化失败");
                        AdConfig.adDisabled = true;
                        jumpToMain();
                    }

                    @Override
                    public void success() {
                        Log.i(TAG, "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            jumpToMain();
        }
    }


    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //  获取屏幕尺寸
        float expressWidth=AdSizeUtil.getScreenWidthDp(this);
        // The express size is in dp and the image size in px, and both start from the full screen
        // size.
        int imgWidth=AdSizeUtil.getScreenWidthPx(this);
        int imgHeight=AdSizeUtil.getScreenHeightPx(this);
        float expressHeight=AdSizeUtil.pxToDp(this,imgHeight);
        // 比例5：4
        if(shrinkAdSize){
            expressHeight=expressHeight*4/5.f;
            // Example: an imgHeight of 2000 px becomes (int)(2000 * 4 / 5f) = 1600 px.
            imgHeight=(int) (imgHeight*4/5.f);
        }

        adNative = AdManager2.getManager().createAdNative(this);
        // The interstitial slot id is the code id. scheduleSplash disables ads when that id is
        // empty, so this point is reached only with a non-empty id. marketType 0 asks for the
        // popup download type, and any other type asks for no popup.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialSlotId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .setDownloadType(AdConfig.marketType==0?TTAdConstant.DOWNLOAD_TYPE_POPUP:TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();

        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, String.valueOf(s));
                jumpToMain();
            }


            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                final View view = ad.getSplashView();
                // The view is attached only while the activity is alive and its container is
                // bound; otherwise the user moves on to MainActivity. Clearing the container first
                // keeps a single ad view in it.
                if (view != null && !LauncherActivity.this.isFinishing() && mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If adDisabled is set by the time the ad arrives, the ad is still shown, but
                    // neither the container nor the view accepts input.
                    if (AdConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    jumpToMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");

                        jumpToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");

                        jumpToMain();
                    }
                });
                // The download listener is attached only to ads whose interaction type is
                // download. Its only effect is to set started the first time progress is reported.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean started = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!started) {

                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }

            @Override
            public void onTimeout() {

                // Called when no ad has loaded within the 3000 ms timeout passed below.
                jumpToMain();
            }
        }, 3000);
    }

    private void requestConfigForApp() {
        // Uses the same response handling as requestAdConfig, but queries by the fixed key
        // "yas.korea.tvb" and first stores every slot id from the map.
        p.n(ApiConfig.queryConfigByKey)
                .d("key", "yas.korea.tvb")
                .b(AdConfigModel.class)
                .g(h_2.c(this))
                .a(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> configMap = adConfigModel.getObj();
                            if (configMap != null) {
                                // Slot ids are read from entries named after other things: appName
                                // gives the express id, huawei the interstitial id the splash
                                // uses, vivo the splash id, xiaomi the full-video id, oppo the
                                // banner id and three the placeholder id.
                                AdConfig.setExpressSlotId(configMap.get("appName"));
                                AdConfig.setInterstitialSlotId(configMap.get("huawei"));
                                AdConfig.setSplashSlotId(configMap.get("vivo"));
                                AdConfig.setFullVideoSlotId(configMap.get("xiaomi"));
                                AdConfig.setBannerSlotId(configMap.get("oppo"));
                                AdConfig.setPlaceholderSlotId(configMap.get("three"));

                                // Same channel rule as in requestAdConfig, but without the earlier
                                // check that turns ads off for status "0" with a "1.2" entry.
                                String channel=getString(R.string.channel);
                                if (adConfigModel.getCloseAd() == -1) {
                                    AdConfig.adDisabled = "1.2".equalsIgnoreCase(configMap.get(channel));
                                }else if("huawei".equals(channel)||"vivo".equals(channel)){
                                    AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                                }else{
                                    AdConfig.adDisabled = "1.2".equalsIgnoreCase(configMap.get(channel));
                                }
                                AdConfig.marketType = adConfigModel.getVacation();
                                String status= configMap.get("status");
                                if("0".equals(status)){
                                    AdConfig.marketType = 0;
                                    AdConfig.adCycleLength = 10;
                                    AdConfig.fullVideoCycleLength = 8;
                                }else {
                                    switch (AdConfig.marketType){
                                        case 0:
                                            AdConfig.adCycleLength = 10;
                                            AdConfig.fullVideoCycleLength = 8;
                                            break;
                                        case 1:
                                            // In this request, market type 1 sets adCycleLength to
                                            // 4, while requestAdConfig sets 3.
                                            AdConfig.adCycleLength = 4;
                                            AdConfig.fullVideoCycleLength = 3;
                                            break;
                                        case 2:
                                            AdConfig.adCycleLength = 1;
                                            AdConfig.fullVideoCycleLength = 1;
                                            break;
                                    }
                                }
                                String meizu=configMap.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdConfig.adCycleLength= Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = configMap.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdConfig.fullVideoCycleLength=Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // As in requestAdConfig, "wandoujia" is applied last and overrides
                                // the values set above.
                                String  wandoujia = configMap.get("wandoujia");
                                if ("1".equals(wandoujia)) {
                                    AdConfig.marketType=1;
                                    AdConfig.adCycleLength=3;
                                    AdConfig.fullVideoCycleLength=3;
                                }else if("2".equals(wandoujia)){
                                    AdConfig.marketType=2;
                                    AdConfig.adCycleLength=1;
                                    AdConfig.fullVideoCycleLength=1;
                                }
                            }else {
                                AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                        }
                        scheduleSplash();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (retryCount > 2) {
                            scheduleSplash();
                        } else {
                            // Shares retryCount with requestAdConfig, so three failed attempts in
                            // total lead on to scheduleSplash.
                            retryCount++;
                            requestConfigForApp();
                        }
                    }
                });
    }

    private void scheduleSplash(){
        // With no interstitial slot id, loadSplashAd would have no code id, so ads are disabled
        // and initAdSdk goes straight to MainActivity.
        if (TextUtils.isEmpty(AdConfig.getInterstitialSlotId())) {
            AdConfig.adDisabled = true;
        }
        // initAdSdk runs on the main thread one second later, unless the screen is destroyed first.
        handler.postDelayed(() -> {
                     initAdSdk();
        }, 1000);
    }
}
