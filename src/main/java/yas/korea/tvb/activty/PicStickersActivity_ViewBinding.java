/*
 * Fills the @BindView fields of PicStickersActivity by looking up each id in the given root view
 * and checking its class. Butter Knife's findRequiredViewAsType throws when an id is absent or the
 * view has another type, and the quoted field name appears in that error.
 */
package yas.korea.tvb.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;

import yas.korea.tvb.R;

public class PicStickersActivity_ViewBinding implements Unbinder {
    /**
     * Must run after the layout holding all seven ids has been inflated into source.
     */
    public PicStickersActivity_ViewBinding(PicStickersActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.sticker_view = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'sticker_view'", StickerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'viewPager'", QMUIViewPager.class);
        target.magic_image_view = Utils.findRequiredViewAsType(source, R.id.magic_image_view, "field 'magic_image_view'", MagicImageView.class);
        target.fl_image = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'fl_image'", FrameLayout.class);
    }

    /**
     * Leaves the bound fields in place; nothing is released here.
     */
    @Override
    public void unbind() {
    }
}
