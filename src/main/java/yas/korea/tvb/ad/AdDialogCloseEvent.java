package yas.korea.tvb.ad;

/**
 * 预加载的插屏广告未展示时发送的事件
 */
public class AdDialogCloseEvent {
}
