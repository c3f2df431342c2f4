/*
 * Quick adapter for home entries that reuses item_home. Binding sets the image from the model's
 * drawable resource id and the title text in one chained call on the holder.
 */
package yas.korea.tvb.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import yas.korea.tvb.R;
import yas.korea.tvb.entity.DataModel;

public class HomeAdapter extends BaseQuickAdapter<DataModel, QuickViewHolder> {

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_home, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, DataModel item) {
        holder.setImageResource(R.id.image, item.img).setText(R.id.title, item.title);
    }
}
