/*
 * Connects HomeFrament's annotated fields and its onClick handler to views in the inflated layout.
 * Each required lookup fails if the id is absent or the view has another type. All three click
 * listeners are debounced and call the same onClick, which tells the views apart by id.
 */
package yas.korea.tvb.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yas.korea.tvb.R;

public class HomeFrament_ViewBinding implements Unbinder {

    public HomeFrament_ViewBinding(final HomeFrament target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        // The view is looked up once because it is both a bound field and a click target, and the
        // description string names both uses for any failure message.
        View bannerClickView = Utils.findRequiredView(view, R.id.qi_banner, "field 'bannerView' and method 'onClick'");
        target.bannerView = Utils.castView(bannerClickView, R.id.qi_banner, "field 'bannerView'", QMUIRadiusImageView2.class);
        // The debouncing listener ignores repeated clicks in quick succession, so a double tap
        // does not call showAd twice.
        bannerClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This view has no field, so only its click listener is attached, and it routes to the
        // same handler as the banner.
        Utils.findRequiredView(view, R.id.lovely_rabbit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // onClick maps this id to type -1, unlike the other two views, which map to -2.
        Utils.findRequiredView(view, R.id.crazy_rabbit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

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
