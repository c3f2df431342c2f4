/*
 * Binds StickerFragment's grid to the recycler_stickers view. No clicks are bound here, because
 * item taps go through the adapter listener set in initViews.
 */
package yas.korea.tvb.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import yas.korea.tvb.R;

public class StickerFragment_ViewBinding implements Unbinder {

    public StickerFragment_ViewBinding(StickerFragment target, View view) {
        target.list = Utils.findRequiredViewAsType(view, R.id.recycler_stickers, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
