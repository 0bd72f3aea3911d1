/*
 * Offsets each grid cell so that columns are evenly spaced, and adds row spacing to every row
 * after the first. It has no top or bottom edge spacing on the first row.
 */
package net.renleria.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;
    public int rowSpacing;
    /**
     * When true, rows after the first get rowSpacing below them; otherwise they get it above.
     */
    public boolean useBottomSpacing = false;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int spacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.spacing = spacing;
    }

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int spacing,boolean useBottomSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.spacing = spacing;
        this.useBottomSpacing = useBottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int column = position % spanCount;

        // Each item keeps spacing minus spacing/spanCount in total, and neighbouring sides add up
        // to spacing. With spanCount 3 and spacing 30, the columns get left/right of 0/20, 10/10
        // and 20/0, so both inner gaps are 30 and the outer edges are 0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Positions below spanCount form the first row and get no vertical offset.
        if (position >= spanCount) {
            if(useBottomSpacing){
                outRect.bottom = rowSpacing;
            } else {
                outRect.top = rowSpacing;
            }

        }
    }
}
