/*
 * Quick adapter whose items are image URL strings. Each cell in item_grid loads its string through
 * Glide, which fetches and caches the image before setting it.
 */
package yas.korea.tvb.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import yas.korea.tvb.R;

/**
 * 按地址加载的壁纸网格
 */
public class WallpaperAdapter extends BaseQuickAdapter<String, QuickViewHolder> {

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_grid, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
        Glide.with(holder.itemView).load(item).into((ImageView) holder.getView(R.id.image));
    }
}
