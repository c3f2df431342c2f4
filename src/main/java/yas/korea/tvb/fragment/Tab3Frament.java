/*
 * Shows two wallpaper lists: a single-row horizontal strip from DataModel.getTab3Top and a
 * three-column grid built from a JSON asset. A tap on either list stores the position in
 * selectedIndex, copies that list's URLs into previewUrls and calls showAd. onAdClosed then hands
 * both to the preview. Because one index serves both lists, previewUrls is refilled on every tap
 * so the position points into the list that was tapped. The asset is parsed once with Gson into
 * DataModel objects, and only each entry's image URL is kept for the grid.
 */
package yas.korea.tvb.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import yas.korea.tvb.R;
import yas.korea.tvb.ad.AdFragment;
import yas.korea.tvb.adapter.WallpaperAdapter;
import yas.korea.tvb.decoration.SpaceItemDecoration;
import yas.korea.tvb.entity.DataModel;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private WallpaperAdapter wallpaperAdapter;
    /**
     * Shared by both lists; previewUrls decides which list the index points into.
     */
    private int selectedIndex = -1;
    private List<DataModel> wallpapers;
    /**
     * Image URLs in the same order as wallpapers, so grid position i refers to wallpapers item i.
     */
    private List<String> wallpaperUrls;
    /**
     * Created with the field so the tap handlers can clear and refill it before any tap has
     * occurred.
     */
    private List<String> previewUrls=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("动物壁纸");

        WallpaperAdapter topAdapter = new WallpaperAdapter();
        topAdapter.submitList(DataModel.getTab3Top());
        // One span with HORIZONTAL orientation lays the items out as a single row that scrolls
        // sideways.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        list1.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener((quickAdapter, view, position) -> onTopCategoryClick(quickAdapter, view, position));

        wallpaperAdapter = new WallpaperAdapter();
        loadWallpapers();
        list2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The span argument of 3 matches the three columns of the layout manager.
        list2.addItemDecoration(new SpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list2.setAdapter(wallpaperAdapter);
        wallpaperAdapter.setOnItemClickListener((quickAdapter, view, position) -> onWallpaperClick(quickAdapter, view, position));
    }

    private void onTopCategoryClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        selectedIndex = position;
        // Cleared before filling so no entries from the other list remain; for example, a tap on
        // the third top item sends index 2 with only the top list's URLs.
        previewUrls.clear();
        previewUrls.addAll(DataModel.getTab3Top());
        showAd();
    }

    private void onWallpaperClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        selectedIndex = position;
        previewUrls.clear();
        previewUrls.addAll(wallpaperUrls);
        showAd();
    }

    @Override
    protected void onAdClosed() {
        // Nothing opens until one of the lists has been tapped, because the index starts at -1.
        if (selectedIndex != -1) {
            // Opens the image preview at the chosen position
            g.a.a.a preview = g.a.a.a.l();
            preview.F(getContext());
            preview.H(selectedIndex);
            preview.G(previewUrls);
            preview.I(true);
            preview.J(true);
            preview.K();
        }
    }

    // Reads the bundled wallpaper list from the assets
    private void loadWallpapers() {
        try {
            InputStream is = getActivity().getAssets().open("动物萌宠.json");
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8 and parsed as a JSON array of DataModel objects.
            String json = new String(buffer, Charset.forName("UTF-8"));
            // The anonymous TypeToken subclass keeps the List<DataModel> element type for Gson,
            // which type erasure would otherwise drop.
            Type type = new TypeToken<List<DataModel>>() {
            }.getType();
            Gson gson = new Gson();
            wallpapers = gson.fromJson(json, type);

            wallpaperUrls = new ArrayList<>();
            // Keeps only getImgBz from each parsed entry, in the order of the JSON array.
            for (DataModel wallpaper : wallpapers) {
                wallpaperUrls.add(wallpaper.getImgBz());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The grid and previewUrls both take their URLs from this list, so a grid position means
        // the same item in both.
        wallpaperAdapter.submitList(wallpaperUrls);
    }
}
