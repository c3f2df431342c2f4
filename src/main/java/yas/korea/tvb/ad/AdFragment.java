/*
 * Gives fragments a base that requests an interstitial through AdManager and learns of its end
 * from EventBus, staying registered from onCreate to onDestroy. The AdCloseEvent handler acts only
 * when AdActivity.pendingAdClass equals this fragment's runtime class name. It then clears that
 * name, so a single close is handled by the first matching subscriber only.
 */
package yas.korea.tvb.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yas.korea.tvb.base.BaseFragment;

/**
 * 视频广告封装 Fragment 基类
 * 功能：
 * 1. 展示广告
 * 2. 处理广告回调和事件分发
 * <p>
 * 使用说明：
 * - 子类继承此类后，调用 showAd() 即可展示视频广告
 * - 子类通过 onAdClosed() 处理广告关闭后的逻辑
 */
public abstract class AdFragment extends BaseFragment {

    private boolean adDialogShowing = false;

    /**
     * 广告关闭事件监听
     * - 判断是否为当前页面展示的广告
     * - 调用子类实现的 onAdClosed()
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.pendingAdClass)) {
            AdActivity.pendingAdClass = null;
            onAdClosed();
        }
    }

    /**
     * 广告对话框关闭事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 展示广告入口
     */
    protected void showAd() {
        loadAndShowAd();
    }

    /**
     * 广告关闭回调，子类可重写
     */
    protected void onAdClosed() {
    }

    /**
     * 加载并尝试展示广告
     */
    protected void loadAndShowAd() {
        // With ads off, the subclass continues at once as though the ad had closed.
        if (AdConfig.adDisabled) {
            onAdClosed();
            return;
        }

        // Set before AdManager is called, since its skip and failure paths can post AdCloseEvent
        // right away on the main thread.
        AdActivity.pendingAdClass = getClass().getName();
        if (AdConfig.marketType != 0) {
            // 直接展示广告
            AdManager.getInstance().setActivity(getActivity()).showInterstitial();
        } else {
            // 弹窗提示用户观看广告
            AdManager.getInstance().setActivity(getActivity()).showInterstitialWithDialog();
        }
    }
}
