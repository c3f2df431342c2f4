/*
 * RecyclerView adapter for the photo picker that tracks a single selected index, with -1 meaning
 * none. A tap toggles that index through select, which redraws only the old and new rows so their
 * masks show or hide, and then gives the listener the chosen MediaModel or null. Replacing the
 * items clears the selection.
 */
package yas.korea.tvb.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import yas.korea.tvb.R;
import yas.korea.tvb.entity.MediaModel;

/**
 * 图片选择网格，一次只选中一张，再点一次取消
 */
public class PickpicAdapter extends RecyclerView.Adapter<PickpicAdapter.ViewHolder> {

    private List<MediaModel> items;
    private Listener listener;
    /**
     * Index into items, or -1 when nothing is selected; setItems resets it so it never points into
     * a list that has been replaced.
     */
    private int selected = -1;

    public PickpicAdapter(List<MediaModel> items) {
        this.items = items;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<MediaModel> items) {
        this.items = items;
        selected = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pickpic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(holder.itemView).load(items.get(position).getPath()).into(holder.image);
        holder.mask.setVisibility(position == selected ? View.VISIBLE : View.GONE);
        // The position is read when the tap happens, not when the row is bound, so a holder that
        // has moved since binding still reports its current row.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void select(int position) {
        int old = selected;
        // A second tap on the selected row clears it. With selected at 2, a tap on row 2 gives -1,
        // while a tap on row 5 gives 5 and redraws row 2 without its mask.
        selected = position == old ? -1 : position;
        if (old != -1) {
            notifyItemChanged(old);
        }
        if (selected != -1) {
            notifyItemChanged(selected);
        }
        if (listener != null) {
            listener.onMediaSelected(selected == -1 ? null : items.get(selected));
        }
    }

    public interface Listener {
        void onMediaSelected(MediaModel media);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View mask;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            mask = itemView.findViewById(R.id.mask);
        }
    }
}
