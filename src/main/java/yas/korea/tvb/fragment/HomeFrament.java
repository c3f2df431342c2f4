/*
 * Shows a two-column grid of home entries and three fixed tap targets, and launches DownActivity
 * with a type only after an ad is dismissed. Each tap first stores a type in selectedType and then
 * calls showAd. Grid taps store the item's position, while the banner and the two rabbit views
 * store negative codes. When the ad framework reports the ad closed, onAdClosed reads the stored
 * type. selectedType is the only state carried from the tap to that later callback, so it must be
 * set before showAd runs.
 */
package yas.korea.tvb.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import yas.korea.tvb.R;
import yas.korea.tvb.activty.DownActivity;
import yas.korea.tvb.ad.AdFragment;
import yas.korea.tvb.adapter.HomeAdapter;
import yas.korea.tvb.decoration.SpaceItemDecoration;
import yas.korea.tvb.entity.DataModel;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Holds the pending choice between a tap and onAdClosed: 0 or more is a grid position, and -1
     * or -2 is one of the fixed views.
     */
    private int selectedType;
    private HomeAdapter adapter;

    @BindView(R.id.qi_banner)
    QMUIRadiusImageView2 bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");

        adapter = new HomeAdapter();
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 10dp is converted to pixels for the current screen density, and the span count of 2
        // matches the layout manager's column count.
        list.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));

        adapter.submitList(DataModel.getHome());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DataModel>() {
            @Override
            public void onClick(BaseQuickAdapter<DataModel, ?> baseQuickAdapter, View view, int position) {
                // Stored before showAd because the ad-closed callback reads it later.
                selectedType = position;
                showAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        // Posting to the top bar's message queue runs the launch after the current ad callback has
        // returned, not inside it.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getContext(), DownActivity.class);
                // DownActivity receives, for example, 3 after a tap on the fourth grid item, or -2
                // after a banner tap.
                intent.putExtra("type", selectedType);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.lovely_rabbit, R.id.qi_banner, R.id.crazy_rabbit})
    public void onClick(View view) {
        // Negative types select the special sticker sets instead of a list position
        switch (view.getId()) {
            case R.id.lovely_rabbit:
            case R.id.qi_banner:
                selectedType = -2;
                break;
            case R.id.crazy_rabbit:
                selectedType = -1;
                break;
            default:
                // Other ids return early, so no ad is shown when no type was chosen.
                return;
        }
        showAd();
    }
}
