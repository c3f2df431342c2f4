/*
 * Quick adapter for saved DIY entries that reuses the home item layout. Each row loads the entry's
 * image path through Glide into the image view and shows the entry's title.
 */
package yas.korea.tvb.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import yas.korea.tvb.R;
import yas.korea.tvb.entity.MyDiyModel;

/**
 * 保存的DIY图片和标题
 */
public class DiyAdapter extends BaseQuickAdapter<MyDiyModel, QuickViewHolder> {

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_home, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, MyDiyModel item) {
        // Glide.with on the item view ties the load to that view, and into() replaces any earlier
        // request when a recycled holder is bound again.
        Glide.with(holder.itemView).load(item.getImg()).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.title, item.getTitle());
    }
}
