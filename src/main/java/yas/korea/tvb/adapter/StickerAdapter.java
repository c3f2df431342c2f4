package yas.korea.tvb.adapter;

/**
 * 贴纸网格，与表情网格相同
 */
public class StickerAdapter extends GridAdapter {
}
