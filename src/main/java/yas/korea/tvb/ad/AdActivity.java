package yas.korea.tvb.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yas.korea.tvb.base.BaseActivity;

/**
 * Base activity that registers on EventBus and offers banner plus preloaded video ads. The
 * interstitial close callback goes only to the class named in pendingAdClass.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * Set only when a preload is started. It is cleared by AdDialogCloseEvent, which AdManager
     * posts once the preload has loaded, failed or been skipped.
     */
    protected boolean adPending = false;

    // 等待广告关闭回调的页面类名
    public static String pendingAdClass = null;

    /**
     * 载入广告，子类调用
     * <p>
     * 子类通过重写 onInterstitialClosed() 可以定义广告关闭后的逻辑
     */
    protected void loadInterstitial() {
        // 广告被禁用，则直接返回
        if (AdConfig.adDisabled)
            return;
        // The preload only happens when marketType is non-zero. With 0, ads go through the dialog
        // path.
        if (AdConfig.marketType != 0) {
            adPending = true;
            AdManager.getInstance().setActivity(this).preloadFullScreenVideo();
        }
    }

    /*
    * 横条广告
    * */
    private void showBannerAd(ViewGroup container) {
        // 广告被禁用，则直接返回
        if (AdConfig.adDisabled)
            return;
        AdManager.getInstance().setActivity(this).showBannerAd(container);
    }


    protected void showAds(ViewGroup adContainer) {
        loadInterstitial();
        showBannerAd(adContainer);
    }

    /**
     * 广告关闭时回调，子类重写
     */
    protected void onInterstitialClosed() {
    }

    /**
     * 广告事件监听，监听广告播放完毕事件，即可视作为广告关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(pendingAdClass)) {
            pendingAdClass = null;
            onInterstitialClosed();
        }
    }

    /**
     * 插屏广告未展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adPending) {
            adPending = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate: initViews may already post an ad event.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
