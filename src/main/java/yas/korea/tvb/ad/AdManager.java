/*
 * Wraps the ad SDK's TTAdNative in a lazily created singleton that loads banner ads into a
 * container and preloads or shows full-screen video ads, reporting outcomes through EventBus.
 * Callers set the activity first, since alert dialogs, dislike dialogs and video display all use
 * the stored one. AdCloseEvent ends an interstitial request, whether it was shown and closed,
 * skipped by the counter, refused by the switches, or its on-demand load failed;
 * AdDialogCloseEvent ends a preload. fullScreenAd carries one loaded video to the next
 * showFullScreenVideo.
 */
package yas.korea.tvb.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import yas.korea.tvb.App;
import yas.korea.tvb.R;

public class AdManager {

    /**
     * getInstance builds it on first use and, whenever adNative is still null, calls
     * createAdNative again.
     */
    private static AdManager instance;
    private TTAdNative adNative;
    /**
     * The last activity passed to setActivity; all later dialogs and ad displays use it until
     * another caller replaces it.
     */
    private Activity activity;
    //全屏广告
    private TTFullScreenVideoAd fullScreenAd;

    private AdManager() {
        adNative = AdManager2.getManager().createAdNative(App.getContext());
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adNative == null) {
            instance.adNative = AdManager2.getManager().createAdNative(App.getContext());
        }
        return instance;
    }


    /*
     *  发送弹框取消指令
     */
    private void postAdDialogCloseEvent() {
        // Ends a preload; the AdActivity handler clears adPending when it receives this.
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /*
     *  发送广告结束指令
     */
    private void postAdCloseEvent() {
        // Ends an interstitial request; the AdActivity and AdFragment handlers compare
        // pendingAdClass with their own class name.
        EventBus.getDefault().post(new AdCloseEvent());
    }


    /*
     *  打开全屏广告
     */
    private void showFullScreenVideo() {
        // Without a cached video, the request loads one and shows it as soon as it arrives.
        if (fullScreenAd == null) {
            loadFullScreenVideo(true);
        } else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Cleared before the event so the next request cannot reuse the finished ad;
                    // the reload below caches a fresh one without showing it.
                    fullScreenAd = null;
                    postAdCloseEvent();
                    //广告关闭后，重新加载广告
                    loadFullScreenVideo(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            // The stored activity hosts the video, so setActivity must already point at the
            // current page.
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * 提前加载全屏广告
     */
    public void preloadFullScreenVideo() {
        // Even when no preload happens, AdDialogCloseEvent is posted so a waiting AdActivity
        // resets adPending.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            postAdDialogCloseEvent();
            return;
        }
        // Only a counter of 0 starts a load. With fullVideoCycleLength 6, calls finding the
        // counter at 1 to 6 only count up, the one that raises it to 7 sets it back to 0, and the
        // following call preloads again.
        if (AdConfig.fullVideoCounter == 0) {
            AdConfig.fullVideoCounter++;
            AdSlot adSlot;
            // Branches differ only in download type: a popup for marketType 0, and none otherwise.
            if (AdConfig.marketType == 0) {
                adSlot = new AdSlot.Builder()
                        .setCodeId(AdConfig.getInterstitialSlotId())
                        .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                        .setExpressViewAcceptedSize(500F, 500F)
                        .setSupportDeepLink(true)
                        .setOrientation(1)
                        .build();
            } else {
                adSlot = new AdSlot.Builder()
                        .setCodeId(AdConfig.getInterstitialSlotId())
                        .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                        .setExpressViewAcceptedSize(500F, 500F)
                        .setSupportDeepLink(true)
                        .setOrientation(1)
                        .build();
            }

            // The loaded ad is cached for showFullScreenVideo. Load and error both post
            // AdDialogCloseEvent, so adPending is reset.
            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("广告TAG", "插屏广告，" + code + " : " + message);
                    postAdDialogCloseEvent();
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    fullScreenAd = ad;
                    postAdDialogCloseEvent();
                }

                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                }
            });
        } else {
            AdConfig.fullVideoCounter++;
            if (AdConfig.fullVideoCounter == AdConfig.fullVideoCycleLength + 1) {
                AdConfig.fullVideoCounter = 0;
            }
            postAdDialogCloseEvent();
        }
    }

    /**
     * Loads a video from the full-video slot, unlike the preload, which asks the interstitial
     * slot. With show true, the video is displayed as soon as it loads, and a load error posts
     * AdCloseEvent so the waiting page can go on. With show false, it only replaces fullScreenAd
     * and errors are just logged.
     */
    public void loadFullScreenVideo(final boolean show) {
        AdSlot adSlot;
        if (AdConfig.marketType == 0) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getFullVideoSlotId())
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getFullVideoSlotId())
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                    .build();
        }

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                if (show) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!show) {
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // This ad was never stored in fullScreenAd, so closing only posts the
                            // event and starts a background reload.
                            postAdCloseEvent();
                            //广告关闭后，重新加载广告
                            loadFullScreenVideo(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    //在获取到广告后展示
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * Returns this so calls chain as getInstance().setActivity(a).showBannerAd(...).
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /*
     * 横条广告
     * */
    public void showBannerAd(final ViewGroup container) {

        // Banner failures and disabled ads post no event; the container is left as it is.
        if (!AdConfig.adEnabled)
            return;

        if (AdConfig.adDisabled)
            return;

        AdSlot adSlot;
        if (AdConfig.marketType == 0) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getBannerSlotId())
                    .setSupportDeepLink(true)
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                    .setAdCount(3) //请求广告数量为1到3条 ,
                    .setExpressViewAcceptedSize(600, 90) //期望模板广告view的size,单位dp
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getBannerSlotId())
                    .setSupportDeepLink(true)
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                    .setAdCount(3) //请求广告数量为1到3条 ,
                    .setExpressViewAcceptedSize(600, 90) //期望模板广告view的size,单位dp
                    .build();
        }

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Up to three ads are requested, but only the first is rendered.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                //轮播广告间隔时间
                mTTAd.setSlideIntervalTime(30 * 500);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The container's old content is swapped out only once the new ad has
                        // rendered, so it keeps its previous views if rendering fails.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                DislikeInfo dislikeInfo = mTTAd.getDislikeInfo();
                // A dislike dialog is attached only when the ad offers filter words; picking one
                // empties the container.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dialog = new DislikeDialog(activity, dislikeInfo);
                    dialog.setOnDislikeItemClickListener(new DislikeDialog.OnDislikeItemClickListener() {
                        @Override
                        public void onItemClick(FilterWord filterWord) {
                            //广告移除后清空父类View
                            container.removeAllViews();
                        }
                    });
                    dialog.setOnPersonalizationPromptClickListener(new DislikeDialog.OnPersonalizationPromptClickListener() {
                    });
                    mTTAd.setDislikeDialog(dialog);
                }
                // Rendering is what later fires onRenderSuccess or onRenderFail above.
                mTTAd.render();
            }
        });
    }


    /**
     * 显示插屏广告，带有提示Dialog
     */
    public void showInterstitialWithDialog() {
        // Each early exit posts AdCloseEvent so the page recorded in pendingAdClass still gets its
        // onInterstitialClosed or onAdClosed.
        if (adNative == null || !AdConfig.adEnabled) {
            postAdCloseEvent();
            return;
        }

        if (AdConfig.adDisabled) {
            postAdCloseEvent();
            return;
        }

        // At counter 0 the user is asked first: watching counts the request and shows the video,
        // while cancelling posts no event and keeps the counter at 0, so the next request asks
        // again.
        if (AdConfig.adCounter == 0) {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AdConfig.adCounter++;
                            showFullScreenVideo();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .create()
                    .show();
        } else {
            // Between ads, requests only count. With adCycleLength 8, counters 1 to 8 rise by one,
            // the one reaching 9 resets to 0, and AdCloseEvent is posted straight away each time.
            AdConfig.adCounter++;
            if (AdConfig.adCounter == AdConfig.adCycleLength + 1) {
                AdConfig.adCounter = 0;
            }
            postAdCloseEvent();
        }
    }

    /**
     * 显示插屏广告
     */
    public void showInterstitial() {
        // Uses the same counting as showInterstitialWithDialog, but at counter 0 the video is
        // shown without asking.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            postAdCloseEvent();
            return;
        }
        if (AdConfig.adCounter == 0) {
            AdConfig.adCounter++;
            showFullScreenVideo();
        } else {
            AdConfig.adCounter++;
            if (AdConfig.adCounter == AdConfig.adCycleLength + 1) {
                AdConfig.adCounter = 0;
            }
            postAdCloseEvent();
        }
    }
}
