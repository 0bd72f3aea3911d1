/*
 * Sets item spacing for a two-column staggered grid. Every item gets space below it, and
 * right-column items get space on their left as the gap between columns. With includeEdge, the
 * outer left and right sides also get edgeSpace.
 */
package net.renleria.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used both as the gap between the two columns and as the gap below each item, in pixels like
     * every Rect offset.
     */
    private int space;
    /**
     * 边间距
     */
    private int edgeSpace;
    /**
     * 是否包含四周间距
     */
    private boolean includeEdge = false;

    /**
     * 底部统一间距
     */
    public StaggeredDividerItemDecoration(int space) {
        // This constructor leaves includeEdge false and edgeSpace 0, so the outer sides get no
        // padding.
        this.space = space;
    }

    public StaggeredDividerItemDecoration(int space, boolean includeEdge, int edgeSpace) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires a StaggeredGridLayoutManager; under any other layout manager it throws
        // ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Even span indexes count as the left column. For example, with space 10, edgeSpace 16 and
        // includeEdge on, a left item gets left 16 and bottom 10, while a right item gets left 10,
        // right 16 and bottom 10.
        if (layoutParams.getSpanIndex() % 2 == 0) {//左列
            if (includeEdge) {
                outRect.left = edgeSpace;
            } else {
                outRect.left = 0;
            }

        } else {//右列
            if (includeEdge) {
                outRect.right = edgeSpace;
            }
            outRect.left = space;
        }
        outRect.bottom = space;

    }
}
