package yas.korea.tvb.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yas.korea.tvb.R;

public class DownActivity_ViewBinding implements Unbinder {
    public DownActivity_ViewBinding(DownActivity target, View view) {
        target.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
        target.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
