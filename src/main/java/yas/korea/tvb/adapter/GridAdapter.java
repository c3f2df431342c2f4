/*
 * Grid adapter whose items are drawable resource ids. Each cell sets its image straight from the
 * id with setImageResource, so no Glide loading or caching is involved.
 */
package yas.korea.tvb.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import yas.korea.tvb.R;

/**
 * 图片资源ID的网格
 */
public class GridAdapter extends BaseQuickAdapter<Integer, QuickViewHolder> {

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_grid, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, Integer item) {
        holder.setImageResource(R.id.image, item);
    }
}
