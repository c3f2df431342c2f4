/*
 * Adds even gaps between cells of a grid with a fixed number of columns.
 */
package yas.korea.tvb.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的均匀间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemDecoration(int spanCount, int horizontalSpace, int verticalSpace) {
        this.spanCount = spanCount;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // The space is split so every column gets the same total inset. With 3 columns and a space
        // of 30, column 0 gets 0 left and 20 right, column 1 gets 10 and 10, and column 2 gets 20
        // and 0.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // Cells in the first row get no top gap.
        outRect.top = position < spanCount ? 0 : verticalSpace;
    }
}
