/*
 * Item decoration that spaces the items of a horizontal RecyclerView, using itemSpace converted
 * once from dp to pixels. The source string chooses between two layouts. For "recommendLive" the
 * outer edges get no gap. Otherwise the first item gets a full leading gap and every other item
 * gets half a gap on each side.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.renleria.util.DisplayUtil;

/**
 * 水平列表的条目间距
 */
public class LinearHorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpace;
    private String source;

    public LinearHorizontalItemDecoration(Context mContext, int itemSpace, String source) {
        this.itemSpace = DisplayUtil.dip2px(mContext, itemSpace);
        this.source = source;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int totalCount = parent.getAdapter().getItemCount();

        // source is dereferenced here, so it must be non-null. Take itemSpace 10 px. recommendLive
        // gives left/right of 0/5 for the first item, 5/5 for middle items and 5/0 for the last.
        // Other sources give 10/5 for the first item and 5/5 for the rest, so the last item keeps
        // 5 px on its right.
        if (source.equals("recommendLive")) {
            if (position == 0) {
                // 最左边 ， 左边间距设置为0
                outRect.left = 0;
                outRect.right = itemSpace / 2;
            } else if (position == (totalCount - 1)) {
                // 最右边 ， 右边间距设置为0
                outRect.left = itemSpace / 2;
                outRect.right = 0;
            } else {
                outRect.left = itemSpace / 2;
                outRect.right = itemSpace / 2;
            }
        } else {
            if (position == 0) {
                // 最左边 ， 左边间距设置为完整间距
                outRect.left = itemSpace;
                outRect.right = itemSpace / 2;
            } else {
                outRect.left = itemSpace / 2;
                outRect.right = itemSpace / 2;
            }
        }
    }
}
