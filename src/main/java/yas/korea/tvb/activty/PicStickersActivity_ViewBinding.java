package yas.korea.tvb.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;

import yas.korea.tvb.R;

/**
 * Binds each view field from the layout by id. Field names differ from ids for tabSegment (tabs)
 * and viewPager (pagers).
 */
public class PicStickersActivity_ViewBinding implements Unbinder {
    public PicStickersActivity_ViewBinding(PicStickersActivity target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.sticker_view = c.c(source, R.id.sticker_view, "field 'sticker_view'", StickerView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.tabSegment = c.c(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.viewPager = c.c(source, R.id.pagers, "field 'viewPager'", QMUIViewPager.class);
        target.magic_image_view = c.c(source, R.id.magic_image_view, "field 'magic_image_view'", MagicImageView.class);
        target.fl_image = c.c(source, R.id.fl_image, "field 'fl_image'", FrameLayout.class);
    }
}
