/*
 * Lets the user place stickers over a picture given by file path and save the combined image.
 * initViews reads the path from the launching Intent, loads a scaled bitmap into the image view,
 * builds three sticker pages with matching tabs, and starts ads through the AdActivity base.
 * Choosing a sticker on a page reaches onStickerSelected, which hands the position to the sticker
 * view. The save button merges the sticker layer onto the base bitmap, writes it to storage and
 * records a MyDiyModel.
 */
package yas.korea.tvb.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zero.magicshow.common.base.MagicBaseView;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;
import com.zero.magicshow.stickers.d_2;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yas.korea.tvb.R;
import yas.korea.tvb.ad.AdActivity;
import yas.korea.tvb.base.BaseFragment;
import yas.korea.tvb.entity.MyDiyModel;
import yas.korea.tvb.fragment.StickerFragment;
import yas.korea.tvb.util.BitmapUtils;

public class PicStickersActivity extends AdActivity implements StickerFragment.OnStickerSelectListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.sticker_view)
    StickerView sticker_view;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pagers)
    QMUIViewPager viewPager;
    @BindView(R.id.magic_image_view)
    MagicImageView magic_image_view;
    @BindView(R.id.fl_image)
    FrameLayout fl_image;

    /**
     * The path travels as the "path" extra, which initViews reads back; a null or empty value
     * makes the new screen show a short toast and finish.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, PicStickersActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * Set from the launching Intent in initViews and read by loadImage to decode the picture.
     */
    private String imagePath;
    /**
     * Holds the three StickerFragment pages in tab order; the same list instance is handed to the
     * pager adapter, which serves it by index.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Keyed by the pager index as a string, for example "1" for the second page; onPageSelected
     * adds a key only the first time that page is chosen.
     */
    private Map<String, Boolean> visitedPages = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stickers;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("DIY制作");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        // The right-hand save icon starts saveDiyImage, which writes the merged picture.
        topbar.addRightImageButton(R.mipmap.save_icon,R.id.topbar_right_btn).setOnClickListener(v -> onSaveClicked(v));

        String path = getIntent().getStringExtra("path");
        if (path == null || path.isEmpty()) {
            Toast.makeText(this,"t",Toast.LENGTH_SHORT).show();
            finish();
        } else {
            imagePath = path;
        }
        // Pager comes before tabs: setupViewPager links tabSegment to the pager with false, so no
        // tabs come from the adapter, and setupTabs then adds the three titled tabs that select
        // pages 0, 1 and 2 in that order.
        loadImage();
        setupViewPager();
        setupTabs();
        // Starts an interstitial preload and loads a banner into bannerView, both through the
        // AdActivity base.
        showAds(bannerView);
    }

    private void setupTabs() {
        int normalColor = Color.parseColor("#9A978A");
        int selectColor = Color.parseColor("#413907");
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        // Normal and selected text share one size, 13sp converted to pixels for this screen's
        // density.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setColor(normalColor, selectColor);
        builder.setDynamicChangeIconColor(false);
        builder.setText("可爱兔子");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        // The builder keeps its settings between builds, so only the title differs among the three
        // tabs.
        final QMUITab tab1 = builder.build(this);
        builder.setText("疯狂兔子");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        final QMUITab tab2 = builder.build(this);
        builder.setText("普通的鹿");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        final QMUITab tab3 = builder.build(this);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.notifyDataChanged();
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        // Pages get the arguments 1, 2 and 3 at pager indices 0, 1 and 2, so pager position p
        // holds StickerFragment.newInstance(p + 1).
        for (int i = 1; i <= 3; i++) {
            fragments.add(StickerFragment.newInstance(i));
        }
        viewPager.setAdapter(new PicStickersPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tab segment.
        viewPager.setSwipeable(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                String key = String.valueOf(position);
                if (!visitedPages.containsKey(key)) {
                    visitedPages.put(key, Boolean.TRUE);
                }
            }
        });
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void loadImage() {
        h.e.a.g.b.a springEffect = new h.e.a.g.b.a();
        springEffect.a(magic_image_view);
        magic_image_view.setGLScaleType(MagicBaseView.c.FIT_XY);
        // Both limits are 640dp in pixels, for example 1920 at a density factor of 3; the FIT_XY
        // mode set above stretches the result to the view.
        Bitmap bitmap = BitmapUtils.loadScaledBitmap(imagePath, QMUIDisplayHelper.dp2px(this, 640), QMUIDisplayHelper.dp2px(this, 640));
        magic_image_view.setImageBitmap(bitmap);
        magic_image_view.setZOrderOnTop(false);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSaveClicked(View view) {
        saveDiyImage();
    }

    /**
     * Order matters here. The sticker layer is merged onto the current base bitmap and shown, and
     * the saved file is taken from the view after that. Each successful save also adds a new
     * MyDiyModel row.
     */
    private void saveDiyImage() {
        Bitmap stickers = sticker_view.k();
        Bitmap merged = BitmapUtils.mergeBitmaps(magic_image_view.getBitmap(), stickers);
        magic_image_view.setImageBitmap(merged);
        magic_image_view.e();
        // A null path means the write failed: the merged picture stays on screen but no MyDiyModel
        // is saved.
        String img = BitmapUtils.saveBitmap(mContext, magic_image_view.getBitmap());
        if (img == null) {
            Toast.makeText(mContext, "保存失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = BitmapUtils.generateImageName();
        MyDiyModel model = new MyDiyModel();
        model.setImg(img);
        model.setTitle(title);
        model.save();
        Toast.makeText(mContext, "保存成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStickerSelected(int position) {
        d_2.a(sticker_view, position);
    }

    /**
     * Serves the pre-built fragments list by index instead of creating pages, so getCount is 3
     * here.
     */
    private class PicStickersPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public PicStickersPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}
