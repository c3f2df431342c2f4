/*
 * Lists saved DIY records from LitePal in a two-column grid, highest id first, and puts two
 * actions behind an ad. A grid tap records its position, and a tap on the start view sets
 * requestPickPic. Both then call showAd, and onAdClosed acts on whichever is set and resets it.
 * picPaths holds each record's image path in the adapter's order, so an adapter position indexes
 * it directly. onResume reloads both lists from the database, so records added elsewhere show up
 * when the screen returns.
 */
package yas.korea.tvb.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import yas.korea.tvb.R;
import yas.korea.tvb.activty.PickpicActivity;
import yas.korea.tvb.ad.AdFragment;
import yas.korea.tvb.adapter.DiyAdapter;
import yas.korea.tvb.decoration.SpaceItemDecoration;
import yas.korea.tvb.entity.MyDiyModel;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * -1 means no preview is pending; any other value is the adapter position to open.
     */
    private int selectedPosition = -1;
    private DiyAdapter adapter;
    /**
     * Set by the start view and cleared once PickpicActivity has been launched.
     */
    private boolean requestPickPic = false;

    /**
     * Rebuilt each time the adapter list is replaced, so index i always matches adapter position
     * i.
     */
    private List<String> picPaths;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("DIY");
        // "id desc" sorts the highest id first; for example, ids 1, 3 and 5 appear as 5, 3, 1.
        List<MyDiyModel> models = LitePal.order("id desc").find(MyDiyModel.class);
        adapter = new DiyAdapter();
        adapter.submitList(models);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list.setAdapter(adapter);


        picPaths = new ArrayList<>();
        for (MyDiyModel model : models) {
            picPaths.add(model.getImg());
        }
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onDiyItemClick(quickAdapter, view, position));
    }

    private void onDiyItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        selectedPosition = position;
        showAd();
    }

    @Override
    protected void onAdClosed() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // The item preview is checked first, so if both actions are pending, the picker
                // request stays set until the next ad close.
                if (selectedPosition != -1) {
                    // Opens the image preview at the chosen position
                    g.a.a.a preview = g.a.a.a.l();
                    preview.F(getContext());
                    preview.H(selectedPosition);
                    preview.G(picPaths);
                    preview.I(true);
                    preview.J(false);
                    preview.K();

                    // Reset so that a later ad close caused by the start view does not reopen the
                    // preview.
                    selectedPosition = -1;
                } else if (requestPickPic) {
                    startActivity(new Intent(getContext(), PickpicActivity.class));
                    requestPickPic = false;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the query and path rebuild from initViews each time the fragment resumes.
        List<MyDiyModel> models = LitePal.order("id desc").find(MyDiyModel.class);
        adapter.submitList(models);
        picPaths = new ArrayList<>();
        for (MyDiyModel model : models) {
            picPaths.add(model.getImg());
        }
    }

    @OnClick(R.id.start)
    public void onClick(View view) {
        requestPickPic = true;
        showAd();
    }
}
