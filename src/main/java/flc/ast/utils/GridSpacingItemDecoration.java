package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid: horizontalSpacing between columns, verticalSpacing between rows and
 * edgeSpacing around the grid, with every column kept the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount = 1;
    public int horizontalSpacing;
    public int verticalSpacing;
    public int edgeSpacing;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return;
        int column = position % spanCount;
        int row = position / spanCount;
        int lastRow = (state.getItemCount() - 1) / spanCount;
        // Each item gives up the same total width; the gaps between columns stay horizontalSpacing.
        float perItem = (2f * edgeSpacing + (spanCount - 1) * horizontalSpacing) / spanCount;
        float left = edgeSpacing + column * (horizontalSpacing - perItem);
        outRect.left = Math.round(left);
        outRect.right = Math.round(perItem - left);
        outRect.top = row == 0 ? edgeSpacing : verticalSpacing;
        outRect.bottom = row == lastRow ? edgeSpacing : 0;
    }
}
