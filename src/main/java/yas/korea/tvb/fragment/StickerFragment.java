/*
 * Shows a five-column grid of stickers from one of three sets and reports a tapped sticker to the
 * hosting activity. newInstance stores the set number in the arguments. initViews reads it back,
 * creates the adapter and fills it through loadStickers before attaching it to the list. onAttach
 * casts the activity to OnStickerSelectListener, and that listener receives the item value at the
 * tapped position. Taps here do not call showAd.
 */
package yas.korea.tvb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import yas.korea.tvb.R;
import yas.korea.tvb.ad.AdFragment;
import yas.korea.tvb.adapter.StickerAdapter;
import yas.korea.tvb.decoration.SpaceItemDecoration;
import yas.korea.tvb.entity.DataModel;

public class StickerFragment extends AdFragment {


    private int type;
    private OnStickerSelectListener listener;

    @BindView(R.id.recycler_stickers)
    RecyclerView list;

    private StickerAdapter adapter;

    /**
     * The adapter must exist before this runs. Sets 1, 2 and 3 map to three DataModel lists, and
     * any other number leaves the grid empty.
     */
    private void loadStickers() {
        if (type == 1) {
            adapter.submitList(DataModel.getLovely());
        } else if (type == 2) {
            adapter.submitList(DataModel.getDownCrazy());
        } else if (type == 3) {
            adapter.submitList(DataModel.getPos3());
        }
    }

    /**
     * The set number goes through the arguments Bundle, so it can be read again in initViews
     * whenever the fragment builds its views.
     */
    public static StickerFragment newInstance(int type) {
        StickerFragment stickerFragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        stickerFragment.setArguments(args);
        return stickerFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stickers;
    }

    @Override
    protected void initViews() {
        // Falls back to set 1 when the key is absent.
        type = getArguments().getInt("type", 1);
        adapter = new StickerAdapter();
        loadStickers();
        list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The span argument of 5 matches the five columns of the layout manager.
        list.addItemDecoration(new SpaceItemDecoration(5, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onStickerItemClick(baseQuickAdapter, view, position));
    }

    private void onStickerItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The adapter holds Integer items, and this value is passed to the int parameter of
        // onStickerSelected.
        Integer item = adapter.getItem(position);
        if (listener != null) {
            listener.onStickerSelected(item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity receives the chosen sticker
        listener = (OnStickerSelectListener) getActivity();
    }

    /**
     * Callback for the host, whose argument is the Integer stored in the tapped adapter item.
     */
    public interface OnStickerSelectListener {
        void onStickerSelected(int res);
    }
}
