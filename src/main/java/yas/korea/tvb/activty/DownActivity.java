/*
 * Shows a two-column grid of integer resource ids and hands the tapped position to g.a.a.a.
 * initViews fills the GridAdapter from getDisplayList, which picks a DataModel list from the
 * "type" extra of the launching intent. It then builds one android.resource URI per item, in
 * adapter order, so each grid position indexes the matching URI.
 */
package yas.korea.tvb.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import yas.korea.tvb.R;
import yas.korea.tvb.ad.AdActivity;
import yas.korea.tvb.adapter.GridAdapter;
import yas.korea.tvb.decoration.SpaceItemDecoration;
import yas.korea.tvb.entity.DataModel;

public class DownActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    private int type;
    private GridAdapter adapter;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_down;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("表情下载");
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        adapter = new GridAdapter();
        // The list must be submitted before getItems is read below, otherwise the URI list would
        // not match the grid.
        adapter.submitList(getDisplayList());
        list.setLayoutManager(new GridLayoutManager(this, 2));
        // Uses the same span count of 2 as the layout manager, with 10dp converted to pixels for
        // both spacing values.
        list.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(this, 10),
                QMUIDisplayHelper.dp2px(this, 10)));
        list.setAdapter(adapter);

        List<String> urls = new ArrayList<>();
        List<Integer> data = adapter.getItems();
        for (Integer idx : data) {
            urls.add("android.resource://" + mActivity.getPackageName() + "/" + idx);
        }
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            openImagePreview(urls, quickAdapter, view, position);
        });
        showAds(bannerView);
    }

    private List<Integer> getDisplayList() {
        // A missing extra gives 0, which selects getPos1. -2 and -1 pick getLovely and
        // getDownCrazy, and 1 to 3 pick getPos2 to getPos4. Any other value, such as 7 or -5,
        // falls through to getPos5.
        type = getIntent().getIntExtra("type", 0);
        if (type == -2) {
            return DataModel.getLovely();
        } else if (type == -1) {
            return DataModel.getDownCrazy();
        } else if (type == 0) {
            return DataModel.getPos1();
        } else if (type == 1) {
            return DataModel.getPos2();
        } else if (type == 2) {
            return DataModel.getPos3();
        } else if (type == 3) {
            return DataModel.getPos4();
        } else {
            return DataModel.getPos5();
        }
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * Passes this activity, the tapped position and the full URI list to g.a.a.a, sets two boolean
     * options to true, then calls K() last.
     */
    private void openImagePreview(List<String> urls, BaseQuickAdapter adapter, View view, int position) {
        g.a.a.a preview = g.a.a.a.l();
        preview.F(DownActivity.this);
        preview.H(position);
        preview.G(urls);
        preview.I(true);
        preview.J(true);
        preview.K();
    }
}
