/*
 * Binds Tab2Frament's grid and top bar, and sends debounced taps on the start view to onClick,
 * which sets the picker request and shows an ad. Grid item taps are not bound here; the adapter
 * listener set in initViews handles them.
 */
package yas.korea.tvb.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yas.korea.tvb.R;

public class Tab2Frament_ViewBinding implements Unbinder {

    public Tab2Frament_ViewBinding(final Tab2Frament target, View view) {
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        Utils.findRequiredView(view, R.id.start, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind() {

    }
}
