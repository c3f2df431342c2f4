package yas.korea.tvb.ad;

/**
 * 广告关闭事件
 */
public class AdCloseEvent {
}
